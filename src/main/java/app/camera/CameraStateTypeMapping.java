package app.camera;

import androidx.camera.core.CameraState;

/**
 * A five-entry table indexed by type ordinal. Entry i holds i + 1, so index 0 maps to 1 and index 4
 * maps to 5.
 */
public abstract class CameraStateTypeMapping {
    public static final int[] mapping;

    static {
        int[] iArr = new int[CameraState.Type.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError e6) {
        }
        mapping = iArr;
    }
}
