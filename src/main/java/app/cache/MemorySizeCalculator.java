package app.cache;

import android.app.ActivityManager;
import android.content.Context;

import app.display.MetricsHolder;

/** Holds the context, activity manager and display metrics; the scale factor is zero on low-RAM devices. */
public final class MemorySizeCalculator {

  public final Context context;
  public final ActivityManager activityManager;
  public final MetricsHolder bitmapPool;
  public float scaleFactor;

  /**
   * @param context A context.
   */
  public MemorySizeCalculator(Context context) {
    this.scaleFactor = 1f;
    this.context = context;
    // The low-RAM check below reads this manager.
    activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    bitmapPool = new MetricsHolder(
            context.getResources().getDisplayMetrics(),
            25);
    // Low-RAM devices get a scale factor of 0, and all others keep 1.
    if (activityManager.isLowRamDevice()) {
      scaleFactor = 0f;
    }
  }

}
