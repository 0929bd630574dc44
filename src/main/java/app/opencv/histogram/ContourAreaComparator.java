package app.opencv.histogram;

import org.opencv.imgproc.Imgproc;

import org.opencv.core.MatOfPoint;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ContourAreaComparator extends Lambda implements Function2 {

    public static final ContourAreaComparator INSTANCE;

    static {
        // Shared instance; arity 2 matches the two arguments invoke takes.
        INSTANCE = new ContourAreaComparator(2);
    }

    public ContourAreaComparator(int arity) {
        super(arity);
    }

    // Orders by descending value, so the second argument is measured first.
    @Override
    public final Object invoke(Object p1, Object p2) {
        MatOfPoint first = (MatOfPoint) p1;
        // If contourArea gives 5 for p2 and 2 for p1, the result is positive, so p1 sorts after p2.
        return Double.compare(Imgproc.contourArea((MatOfPoint) p2), Imgproc.contourArea(first));
    }
}
