package app.cache;

import java.io.File;

import app.engine.CacheWriter;
import app.key.CacheKey;

/**
 * Per-key disk cache operations: finding an entry's directory and writing an entry through a
 * callback.
 */
public interface DiskCacheAccess {
  File getCacheDirectory(CacheKey key);

  void writeToCache(CacheKey key, CacheWriter callback);

}
