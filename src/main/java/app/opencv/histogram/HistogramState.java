/*
 * Mutable static histogram settings shared by every caller: five integer bins, a 0 to 256 range
 * and starting extremes.
 */
package app.opencv.histogram;

public abstract class HistogramState {

    public static final int[] bins;

    public static int bucketCount;

    public static int maxValue;

    public static int minValue;

    public static final float[] ranges;

    static {
        bins = new int[5];
        minValue = -1;
        // maxValue starts at Integer.MIN_VALUE, so any int compared against it is at least as
        // large; minValue starts at -1.
        maxValue = Integer.MIN_VALUE;
        ranges = new float[]{0f, 256f};
    }

}
