package app.modelcache;

import java.util.ArrayDeque;

/**
 * Glide's ModelCache.ModelKey (package-private in Glide): a model with a size, reused through the
 * shared keyQueue that evicted keys go back to.
 */
public final class QueuedModelKey {
    public static final ArrayDeque<QueuedModelKey> keyQueue = new ArrayDeque<>(0);
    public Object model;
    public int width;
    public int height;
}
