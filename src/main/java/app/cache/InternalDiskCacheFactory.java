package app.cache;

import app.holder.RatingDialogHost;

/** A disk cache factory that constructs a disk cache in the application's internal cache directory. */
public final class InternalDiskCacheFactory extends DiskCacheFactory {

  /**
   * Adds nothing to the base, so the size stays at the fixed 250 MiB.
   */
  public InternalDiskCacheFactory(RatingDialogHost config) {
    super(config);
  }
}
