/*
 * Declares lookup of a key's cache directory and writes via a callback.
 */
package app.cache;

import java.io.File;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.Key;

public interface DiskCacheAccess {
  File getCacheDirectory(Key key);

  void writeToCache(Key key, DiskCache.Writer callback);

}
