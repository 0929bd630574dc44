package camera;

import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * CameraX's CameraManagerCompatBaseImpl.CameraManagerCompatParamsApi21 (package-private in CameraX):
 * the availability callbacks registered so far and the handler they run on.
 */
public final class CameraCompat {
    public final Map<CameraManager.AvailabilityCallback, Object> wrapperMap = new HashMap<>();
    public final Handler compatHandler;

    public CameraCompat(Handler compatHandler) {
        this.compatHandler = compatHandler;
    }
}
