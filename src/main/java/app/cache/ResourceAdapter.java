/*
 * Caps its contents by a summed weight and reacts to each eviction, with kind choosing both the
 * weight rule and the eviction action.
 */
package app.cache;

import java.util.ArrayDeque;

import app.display.MetricsHolder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import app.modelcache.QueuedModelKey;

/**
 * LRU cache with two uses: kind 0 holds engine resources and hands evicted ones back to the
 * listener, kind 1 returns evicted model keys to their shared queue.
 */
public final class ResourceAdapter extends LruCache {
  /**
   * Set once by the constructor: 0 weighs entries by resource size, 1 counts every entry as one.
   */
  public final int kind;
  /**
   * Cast to the removal listener on kind 0 evictions and left null by that constructor; kind 1
   * stores the MetricsHolder here, but its eviction path never reads it.
   */
  public Object source;

  public ResourceAdapter(long sizeDp) {
    super(sizeDp);
    this.kind = 0;
  }

  public ResourceAdapter(MetricsHolder bitmapPool) {
    // Each entry weighs 1, so this cache keeps at most 500 keys.
    super(500);
    this.kind = 1;
    this.source = bitmapPool;
  }


  @Override
  public final int getSize(Object keyObj) {
           switch (this.kind) {
             case 0:
               Resource value = (Resource) keyObj;
               // A null value still counts as 1, so it takes up capacity.
               return value != null ? value.getSize() : 1;
             default:
               return 1;
           }
  }

  @Override
  public final void onItemEvicted(Object keyObj, Object valueObj) {
      switch (this.kind) {
        case 0:
          Key key = (Key) keyObj;
          Resource value = (Resource) valueObj;
          MemoryCache.ResourceRemovedListener listener = (MemoryCache.ResourceRemovedListener) this.source;
          if (listener != null && value != null) {
              listener.onResourceRemoved(value);
          }
          return;
        default:
          QueuedModelKey modelKey = (QueuedModelKey) keyObj;
          ArrayDeque queue = QueuedModelKey.keyQueue;
          // The queue is static and shared, so each offer locks on it.
          synchronized (queue) {
              queue.offer(modelKey);
          }
          return;
      }

  }

}
