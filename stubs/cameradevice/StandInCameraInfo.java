package cameradevice;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.TorchState;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * What the stand-in back camera reports: a 640x480 sensor at 0 degrees with a flash unit (none while the
 * system property camera.flash.unit is "false"), streams of 640x480 and 320x240.
 */
final class StandInCameraInfo implements CameraInfoInternal {

    static final String ID = "0";
    static final Size FRAME = new Size(640, 480);

    final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
    final MutableLiveData<CameraState> state = new MutableLiveData<>(CameraState.create(CameraState.Type.CLOSED));
    private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(ImmutableZoomState.create(1f, 1f, 1f, 0f));

    @Override
    public String getCameraId() {
        return ID;
    }

    @Override
    public int getLensFacing() {
        return CameraSelector.LENS_FACING_BACK;
    }

    @Override
    public CameraSelector getCameraSelector() {
        return CameraSelector.DEFAULT_BACK_CAMERA;
    }

    @Override
    public int getSensorRotationDegrees() {
        // Always 0, whatever the relative rotation, where a real camera combines its sensor
        // orientation with the rotation it is given.
        return 0;
    }

    @Override
    public int getSensorRotationDegrees(int relativeRotation) {
        return 0;
    }

    @Override
    public boolean hasFlashUnit() {
        // A real camera reads this from its characteristics, but here a system property decides:
        // true unless the property is "false".
        return !"false".equals(System.getProperty("camera.flash.unit"));
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return torch;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoom;
    }

    @Override
    public ExposureState getExposureState() {
        // A real camera gives an ExposureState here, but this gives null.
        return null;
    }

    @Override
    public LiveData<CameraState> getCameraState() {
        return state;
    }

    @Override
    public String getImplementationType() {
        return IMPLEMENTATION_TYPE_FAKE;
    }

    @Override
    public Object getCameraCharacteristics() {
        // A real camera2 camera returns its CameraCharacteristics, but this gives null.
        return null;
    }

    @Override
    public Object getPhysicalCameraCharacteristics(String physicalCameraId) {
        return null;
    }

    @Override
    public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) {
    }

    @Override
    public void removeSessionCaptureCallback(CameraCaptureCallback callback) {
    }

    @Override
    public Quirks getCameraQuirks() {
        return new Quirks(Collections.emptyList());
    }

    @Override
    public EncoderProfilesProvider getEncoderProfilesProvider() {
        return EncoderProfilesProvider.EMPTY;
    }

    @Override
    public Timebase getTimebase() {
        return Timebase.UPTIME;
    }

    @Override
    public Set<Integer> getSupportedOutputFormats() {
        return new HashSet<>(Arrays.asList(ImageFormat.JPEG, ImageFormat.PRIVATE, ImageFormat.YUV_420_888));
    }

    @Override
    public List<Size> getSupportedResolutions(int format) {
        // The same two sizes for every format, where a real camera lists each format's own sizes.
        return Arrays.asList(FRAME, new Size(FRAME.getWidth() / 2, FRAME.getHeight() / 2));
    }

    @Override
    public List<Size> getSupportedHighResolutions(int format) {
        return Collections.emptyList();
    }

    @Override
    public Set<DynamicRange> getSupportedDynamicRanges() {
        return Collections.singleton(DynamicRange.SDR);
    }

    @Override
    public boolean isHighSpeedSupported() {
        return false;
    }

    @Override
    public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
        return Collections.emptySet();
    }

    @Override
    public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) {
        return Collections.emptySet();
    }

    @Override
    public List<Size> getSupportedHighSpeedResolutions() {
        return Collections.emptyList();
    }

    @Override
    public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) {
        return Collections.emptyList();
    }

    @Override
    public Rect getSensorRect() {
        return new Rect(0, 0, FRAME.getWidth(), FRAME.getHeight());
    }

    @Override
    public boolean isPreviewStabilizationSupported() {
        return false;
    }

    @Override
    public boolean isVideoStabilizationSupported() {
        return false;
    }
}
