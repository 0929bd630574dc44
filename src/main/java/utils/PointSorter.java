package utils;

import org.opencv.core.Point;

/** Puts four corners of an outline in the order top-left, top-right, bottom-right, bottom-left. */
public final class PointSorter {

    private PointSorter() {
    }

    /**
     * Top-left has the smallest x + y and bottom-right the largest; top-right has the smallest
     * y - x and bottom-left the largest.
     */
    public static Point[] sortCorners(Point[] corners) {
        Point topLeft = corners[0], topRight = corners[0], bottomRight = corners[0], bottomLeft = corners[0];
        for (Point p : corners) {
            if (p.x + p.y < topLeft.x + topLeft.y) {
                topLeft = p;
            }
            if (p.x + p.y > bottomRight.x + bottomRight.y) {
                bottomRight = p;
            }
            if (p.y - p.x < topRight.y - topRight.x) {
                topRight = p;
            }
            if (p.y - p.x > bottomLeft.y - bottomLeft.x) {
                bottomLeft = p;
            }
        }
        return new Point[]{topLeft, topRight, bottomRight, bottomLeft};
    }
}
