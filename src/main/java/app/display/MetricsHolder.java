package app.display;

import android.util.DisplayMetrics;

/**
 * The screen dimensions that Glide's MemorySizeCalculator reads (its own DisplayMetricsScreenDimensions
 * is package-private); kind is the tag the build's merged class carried.
 */
public final class MetricsHolder {
    public final DisplayMetrics displayMetrics;
    public final int kind;

    public MetricsHolder(DisplayMetrics displayMetrics, int kind) {
        this.displayMetrics = displayMetrics;
        this.kind = kind;
    }

    public int getWidthPixels() {
        return displayMetrics.widthPixels;
    }

    public int getHeightPixels() {
        return displayMetrics.heightPixels;
    }
}
