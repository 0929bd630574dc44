package utils;

import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;

/** An outline found on the crop screen: its contour and its corners in PointSorter's order. */
public final class ContourCorners {
    public final MatOfPoint2f contour;

    public final Point[] corners;

    public ContourCorners(MatOfPoint2f contour, Point[] corners) {
        this.contour = contour;
        this.corners = corners;
    }
}
