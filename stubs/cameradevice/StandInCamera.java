package cameradevice;

import androidx.camera.core.CameraState;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ForwardingCameraControl;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stands in for the back camera (see {@link StandInCameraProvider}): it opens as soon as use cases
 * attach, turns its torch on and off, and answers each still capture request with one plain generated
 * frame in the reader that ImageCapture asked it for.
 */
final class StandInCamera implements CameraInternal, ImageReaderProxyProvider {

    private final StandInCameraInfo info = new StandInCameraInfo();
    private final LiveDataObservable<CameraInternal.State> state = new LiveDataObservable<>();
    private StandInImageReader pictureReader;

    private final CameraControlInternal control =
            new ForwardingCameraControl(CameraControlInternal.DEFAULT_EMPTY_INSTANCE) {
                @Override
                public ListenableFuture<Void> enableTorch(boolean torch) {
                    // A real camera sends the torch mode in a capture request and completes later,
                    // but here the state is posted at once and the returned future is already
                    // done.
                    info.torch.postValue(torch ? TorchState.ON : TorchState.OFF);
                    return Futures.immediateFuture(null);
                }

                @Override
                public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs,
                        int captureMode, int flashType) {
                    // Requests are served one by one on the calling thread, and capture mode and
                    // flash type are ignored, so no flash ever fires.
                    List<Void> done = new ArrayList<>();
                    for (CaptureConfig config : captureConfigs) {
                        capture(config);
                        done.add(null);
                    }
                    return Futures.immediateFuture(done);
                }
            };

    StandInCamera() {
        state.postValue(CameraInternal.State.CLOSED);
    }

    private void capture(CaptureConfig config) {
        for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
            callback.onCaptureStarted(config.getId());
        }
        pictureReader.deliverFrame();
        for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
            callback.onCaptureCompleted(config.getId(), CameraCaptureResult.EmptyCameraCaptureResult.create());
        }
    }

    /** ImageCapture's reader: the frames of still captures go here. */
    @Override
    public ImageReaderProxy newInstance(int width, int height, int format, int maxImages, long usage) {
        pictureReader = new StandInImageReader(width, height, format, maxImages);
        return pictureReader;
    }

    @Override
    public void open() {
        state.postValue(CameraInternal.State.OPEN);
        info.state.postValue(CameraState.create(CameraState.Type.OPEN));
    }

    @Override
    public void close() {
        state.postValue(CameraInternal.State.CLOSED);
        info.state.postValue(CameraState.create(CameraState.Type.CLOSED));
    }

    @Override
    public ListenableFuture<Void> release() {
        // Ends in CLOSED, not in the RELEASED state that a real camera reaches.
        close();
        return Futures.immediateFuture(null);
    }

    @Override
    public Observable<CameraInternal.State> getCameraState() {
        return state;
    }

    @Override
    public void attachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            useCase.onSessionStart();
            useCase.onCameraControlReady();
        }
        // Reports OPEN at once, skipping the OPENING state that a real camera goes through.
        open();
    }

    @Override
    public void detachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            useCase.onSessionStop();
        }
    }

    @Override
    public CameraControlInternal getCameraControlInternal() {
        return control;
    }

    @Override
    public CameraInfoInternal getCameraInfoInternal() {
        return info;
    }

    @Override
    public void onUseCaseActive(UseCase useCase) {
    }

    @Override
    public void onUseCaseInactive(UseCase useCase) {
    }

    @Override
    public void onUseCaseUpdated(UseCase useCase) {
    }

    @Override
    public void onUseCaseReset(UseCase useCase) {
    }
}
