package app.crop;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.CropFragment;

import app.continuation.Continuation2;
import app.coroutines.CoroutineScope;
import app.function.Function2;
import app.lang.Unit;
import app.model2.Intrinsics;
import app.suspend.CoroutineImpl;

/**
 * The body only calls runCrop on the fragment. It has no suspension point, so invoke finishes the
 * work before it returns.
 */
public final class RunCropCoroutine extends CoroutineImpl implements Function2 {
    public final CropFragment fragment;

    public RunCropCoroutine(CropFragment cropFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = cropFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RunCropCoroutine runCropCoroutine = (RunCropCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        runCropCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When result holds a failure, it is rethrown here and runCrop is not called.
        Intrinsics.throwOnFailure(result);
        this.fragment.handleAction("ivAccept");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new RunCropCoroutine(this.fragment, continuation);
    }
}
