package org.opencv.android;

/**
 * Stands in for OpenCV's Android loader check ({@code org.opencv.android.OpenCVLoader}): here the native
 * library comes from the org.openpnp:opencv jar (x86-64 and Arm64), loaded once.
 */
public final class OpenCVLoader {

    private static boolean loaded;

    private OpenCVLoader() {
    }

    /** Loads the native library on the first call; true once it is loaded. */
    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return loaded;
    }
}
