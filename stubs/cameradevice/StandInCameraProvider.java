package cameradevice;

import android.util.Size;

import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the camera device. This is CameraX's camera implementation (on a phone camera-camera2
 * gives it), named by the MetadataHolderService entry of the manifest: one back camera, {@link
 * StandInCamera}, whose still captures deliver a plain generated frame as a JPEG to ImageCapture's own
 * reader. The rest of CameraX (ProcessCameraProvider, the use cases, the picture pipeline that writes
 * the file) is the real library; the use-case defaults are camera2's.
 */
public final class StandInCameraProvider implements CameraXConfig.Provider, CameraFactory, CameraCoordinator,
        CameraDeviceSurfaceManager, UseCaseConfigFactory {

    private final StandInCamera camera = new StandInCamera();
    private UseCaseConfigFactory camera2Defaults;

    @Override
    public CameraXConfig getCameraXConfig() {
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threadConfig, selector, timeout, config, calculator) -> this)
                .setDeviceSurfaceManagerProvider((context, cameraManager, cameraIds) -> this)
                .setUseCaseConfigFactoryProvider(context -> {
                    camera2Defaults = new Camera2UseCaseConfigFactory(context);
                    return this;
                })
                .build();
    }

    // The camera factory: one camera, id "0".

    @Override
    public CameraInternal getCamera(String cameraId) {
        // Any id gives the one camera, where a real factory rejects an id it does not know.
        return camera;
    }

    @Override
    public Set<String> getAvailableCameraIds() {
        return Collections.singleton(StandInCameraInfo.ID);
    }

    @Override
    public CameraCoordinator getCameraCoordinator() {
        return this;
    }

    /**
     * Null, where camera2 hands over its camera manager.
     */
    @Override
    public Object getCameraManager() {
        return null;
    }

    @Override
    public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
        return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.create(StandInCameraInfo.ID)));
    }

    @Override
    public void onCameraIdsUpdated(List<String> cameraIds) {
    }

    // The use-case defaults: camera2's, and for ImageCapture the stand-in camera's picture reader.

    @Override
    public Config getConfig(UseCaseConfigFactory.CaptureType captureType, int captureMode) {
        Config config = camera2Defaults.getConfig(captureType, captureMode);
        if (captureType != UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
            return config;
        }
        MutableOptionsBundle options = MutableOptionsBundle.from(config);
        options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, camera);
        return OptionsBundle.from(options);
    }

    // The stream sizes: each stream gets the first of the sizes CameraX chose for it.

    @Override
    public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size,
            StreamUseCase streamUseCase) {
        // Every stream is classed as VGA whatever its size, where a real manager classes a size
        // against the device's own size limits.
        return SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.VGA);
    }

    @Override
    public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId,
            List<AttachedSurfaceInfo> existingSurfaces, Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigs,
            boolean isPreviewStabilizationOn, boolean hasVideoCapture, boolean isFeatureComboInvocation,
            boolean findMaxSupportedFrameRate) {
        Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
        for (Map.Entry<UseCaseConfig<?>, List<Size>> config : newUseCaseConfigs.entrySet()) {
            // The first size is taken without checking that the streams can run together, a check
            // that a real surface manager makes before it answers.
            specs.put(config.getKey(), StreamSpec.builder(config.getValue().get(0)).build());
        }
        Map<AttachedSurfaceInfo, StreamSpec> attached = new HashMap<>();
        for (AttachedSurfaceInfo surface : existingSurfaces) {
            attached.put(surface, StreamSpec.builder(surface.getSize()).build());
        }
        return new SurfaceStreamSpecQueryResult(specs, attached, 30);
    }

    @Override
    public void onCamerasUpdated(List<String> cameraIds) {
    }

    // No concurrent cameras.

    @Override
    public List<List<CameraSelector>> getConcurrentCameraSelectors() {
        return Collections.emptyList();
    }

    @Override
    public List<CameraInfo> getActiveConcurrentCameraInfos() {
        return Collections.emptyList();
    }

    @Override
    public void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos) {
    }

    @Override
    public String getPairedConcurrentCameraId(String cameraId) {
        return null;
    }

    @Override
    public int getCameraOperatingMode() {
        return 0;
    }

    @Override
    public void setCameraOperatingMode(int cameraOperatingMode) {
    }

    @Override
    public void addListener(CameraCoordinator.ConcurrentCameraModeListener listener) {
    }

    @Override
    public void removeListener(CameraCoordinator.ConcurrentCameraModeListener listener) {
    }

    @Override
    public void shutdown() {
    }
}
