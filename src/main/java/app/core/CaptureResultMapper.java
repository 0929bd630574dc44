package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * A copy of the pre-capture step of CameraX's Camera2CapturePipeline; it is declared in CameraX's
 * package because the pipeline classes are package-private there.
 */
public final class CaptureResultMapper implements AsyncFunction<Object, Boolean> {
    public final int flags;
    public final Camera2CapturePipeline.Pipeline controller;

    public CaptureResultMapper(Camera2CapturePipeline.Pipeline controller, int flags) {
        this.controller = controller;
        this.flags = flags;
    }

    @Override
    public final ListenableFuture<Boolean> apply(Object obj) throws Exception {
        TotalCaptureResult result = (TotalCaptureResult) obj;
        Camera2CapturePipeline.Pipeline controller = this.controller;
        if (Camera2CapturePipeline.isFlashRequired(flags, result)) {
            pipelineField("mTimeout3A").setLong(controller, TimeUnit.SECONDS.toNanos(5));
        }
        return ((Camera2CapturePipeline.PipelineTask) pipelineField("mPipelineSubTask").get(controller)).preCapture(result);
    }

    /** The pipeline's 3A timeout and sub-task are private to Camera2CapturePipeline. */
    private static Field pipelineField(String name) throws NoSuchFieldException {
        Field field = Camera2CapturePipeline.Pipeline.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
