/*
 * Runs the fragment's accept action, handleAction("ivAccept"), as a coroutine body with no ad step
 * and no change to the ready flag. This differs from the accept branch of CropClickListener, which
 * clears ready and goes through showAdThenHandle. The body never suspends.
 */
package app.crop;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.CropFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


public final class RunCropCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropFragment fragment;

    public RunCropCoroutine(CropFragment cropFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cropFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke builds a fresh instance through create, runs it at once and always returns Unit.
        RunCropCoroutine runCropCoroutine = (RunCropCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        runCropCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.fragment.handleAction("ivAccept");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RunCropCoroutine(this.fragment, continuation);
    }
}
