package bitmappool;

/** Glide's bitmap_recycle.Poolable (package-private in Glide): a key handed back to its pool. */
public interface PoolKey {
    void offer();
}
