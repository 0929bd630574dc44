package app.cache;

import android.content.Context;

import java.io.File;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import app.holder.RatingDialogHost;

/**
 * Base factory for creating and constructing a disk cache in a given directory with a given size.
 */
public abstract class DiskCacheFactory {

  public final long maxSizeBytes;
  public final RatingDialogHost config;

  public DiskCacheFactory(RatingDialogHost config) {
    // 250 * 1024 * 1024 = 262,144,000 bytes (250 MiB). The product fits in an int, so it is
    // computed without overflow before widening to long.
    this.maxSizeBytes = 250 * 1024 * 1024;
    this.config = config;
  }

  /**
   * Constructs a new size constrained disk cache in the context's cache directory, or in the
   * named subdirectory of it when a name is configured.
   *
   * <p>Returns {@code null} if there is no cache directory or if it doesn't exist and can't be
   * created.
   */
  public final DiskCache createCache() {
    RatingDialogHost config = this.config;
    File cacheDir = ((Context) config.context).getCacheDir();
    if (cacheDir != null) {
      // Without a configured name, the cache directory itself is used.
      if ((String) config.cacheName != null) {
        cacheDir = new File(cacheDir, (String) config.cacheName);
      }
    }

    if (cacheDir == null) {
      return null;
    } else if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
      return null;
    }
    return DiskLruCacheWrapper.create(cacheDir, maxSizeBytes);
  }
}
