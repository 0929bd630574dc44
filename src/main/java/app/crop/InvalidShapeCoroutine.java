/*
 * Reports a rejected crop shape: it sets the fragment's ready flag so the user can act again,
 * shows the invalid_shape toast and hides the loading view. The body never suspends. Because it
 * shows a Toast and changes views, it must run on the main thread.
 */
package app.crop;

import android.app.Activity;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.CropFragment;

import app.binding.FragmentCropBinding;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.widget.Toast;

public final class InvalidShapeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropFragment fragment;

    public InvalidShapeCoroutine(CropFragment cropFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cropFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance through create, runs its body at once and returns
        // Unit.
        InvalidShapeCoroutine invalidShapeCoroutine = (InvalidShapeCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        invalidShapeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.fragment.ready = true;
        // Activity is checked before binding. If activity is unset, this throws
        // UninitializedPropertyAccessException before the toast shows or the loading view is
        // hidden, though ready is already true.
        Activity activity = this.fragment.activity;
        if (activity != null) {
            Toast.makeText(activity, R.string.invalid_shape, Toast.LENGTH_SHORT).show();
            FragmentCropBinding binding = this.fragment.binding;
            if (binding != null) {
                binding.loadingView.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            // An unset binding throws after the toast has already been shown.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InvalidShapeCoroutine(this.fragment, continuation);
    }
}
