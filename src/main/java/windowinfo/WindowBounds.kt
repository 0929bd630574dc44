package windowinfo

import android.app.Activity
import android.graphics.Rect
import androidx.window.layout.WindowMetricsCalculator

/** The activity window's bounds as androidx.window computes them, for releases without a platform call. */
fun windowBounds(activity: Activity): Rect =
    WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
