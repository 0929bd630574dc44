/*
 * Turns a platform camera access failure into CameraX's compat exception, keeping its reason code
 * and message and setting the original as the cause. from is a factory for the same constructor.
 */
package camera;

import android.hardware.camera2.CameraAccessException;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

/** CameraX's CameraAccessExceptionCompat, built from the platform exception it wraps. */
public final class CameraAccessError extends CameraAccessExceptionCompat {

    public CameraAccessError(CameraAccessException e) {
        super(e.getReason(), e.getMessage(), e);
    }

    public static CameraAccessError from(CameraAccessException e) {
        return new CameraAccessError(e);
    }
}
