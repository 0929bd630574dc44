package cvtypes;

import org.opencv.core.CvType;

/** The OpenCV element types the edit filters use: IMAGE for one 8-bit channel, CANVAS for three. */
public final class MatTypes {

    public static final int IMAGE = CvType.CV_8UC1;

    public static final int CANVAS = CvType.CV_8UC3;

    private MatTypes() {
    }
}
