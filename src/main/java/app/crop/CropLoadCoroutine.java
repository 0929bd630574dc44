/*
 * Finishes loading the crop screen: it marks the fragment ready, hides the loading view and, when
 * the fragment was opened with actionKey "cropImage", launches NavigateToDocumentCoroutine. The
 * body never suspends, so it runs straight through on whichever dispatcher launched it.
 */
package app.crop;

import android.os.BaseBundle;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.CropFragment;

import app.binding.FragmentCropBinding;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CropLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropFragment fragment;

    public CropLoadCoroutine(CropFragment cropFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cropFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance through create and runs its body at once with Unit as
        // the prior result. invoke always returns Unit.
        CropLoadCoroutine cropLoadCoroutine = (CropLoadCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        cropLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.fragment.ready = true;
        FragmentCropBinding binding = this.fragment.binding;
        if (binding != null) {
            binding.loadingView.setVisibility(View.GONE);
            BaseBundle arguments = this.fragment.getArguments();
            // If arguments are null or lack actionKey, null is compared with "cropImage" and no
            // navigation starts.
            if (Intrinsics.areEqual(arguments != null ? arguments.get("actionKey") : null, "cropImage")) {
                // The empty context inherits the lifecycle scope's dispatcher, and the job is
                // cancelled when the fragment's lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateToDocumentCoroutine(this.fragment, null));
            }
            return Unit.INSTANCE;
        }
        // Reached only when binding is unset; ready has already been set to true.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CropLoadCoroutine(this.fragment, continuation);
    }
}
