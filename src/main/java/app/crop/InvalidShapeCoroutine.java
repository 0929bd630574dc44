package app.crop;

import android.app.Activity;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.CropFragment;

import app.binding.FragmentCropBinding;
import app.continuation.Continuation2;
import app.core.Toast2;
import app.coroutines.CoroutineScope;
import app.function.Function2;
import app.lang.Unit;
import app.model2.Intrinsics;
import app.suspend.CoroutineImpl;

/**
 * Handles a rejected crop shape. It re-enables input, shows the invalid-shape toast and hides the
 * spinner.
 */
public final class InvalidShapeCoroutine extends CoroutineImpl implements Function2 {
    public final CropFragment fragment;

    public InvalidShapeCoroutine(CropFragment cropFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = cropFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        InvalidShapeCoroutine invalidShapeCoroutine = (InvalidShapeCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        invalidShapeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Intrinsics.throwOnFailure(result);
        // ready is set before the activity and binding checks, so it stays true even when one of
        // those checks throws.
        this.fragment.ready = true;
        Activity activity = this.fragment.activity;
        if (activity != null) {
            // The toast appears before the binding is checked, so a missing binding still shows
            // the message and then throws.
            Toast2.show(activity, R.string.invalid_shape, activity, 0);
            FragmentCropBinding binding = this.fragment.binding;
            if (binding != null) {
                binding.loadingView.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        Intrinsics.throwUninitializedProperty("activity");
        throw null;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new InvalidShapeCoroutine(this.fragment, continuation);
    }
}
