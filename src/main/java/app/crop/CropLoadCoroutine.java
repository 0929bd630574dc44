package app.crop;

import android.os.BaseBundle;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.CropFragment;

import app.binding.FragmentCropBinding;
import app.continuation.Continuation2;
import app.coroutines.CoroutineScope;
import app.function.Function2;
import app.ktx.FragmentKtx;
import app.lang.Unit;
import app.model2.Intrinsics;
import app.suspend.CoroutineImpl;

/**
 * Runs once loading finishes. It re-enables input and hides the spinner. When the fragment was
 * opened with actionKey "cropImage", it goes straight on to the document screen.
 */
public final class CropLoadCoroutine extends CoroutineImpl implements Function2 {
    public final CropFragment fragment;

    public CropLoadCoroutine(CropFragment cropFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = cropFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // A fresh instance is built for each call and its body runs right away, so the return
        // value is always Unit.
        CropLoadCoroutine cropLoadCoroutine = (CropLoadCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        cropLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Intrinsics.throwOnFailure(result);
        this.fragment.ready = true;
        FragmentCropBinding binding = this.fragment.binding;
        if (binding != null) {
            binding.loadingView.setVisibility(View.GONE);
            BaseBundle arguments = this.fragment.getArguments();
            // Missing arguments or a missing key compare as not equal, so only that exact string
            // starts navigation.
            if (Intrinsics.areEqual(arguments != null ? arguments.get("actionKey") : null, "cropImage")) {
                FragmentKtx.lifecycleScope(this.fragment).launch(new NavigateToDocumentCoroutine(this.fragment, null));
            }
            return Unit.INSTANCE;
        }
        // A null binding throws here. It does not skip the rest of the work.
        Intrinsics.throwUninitializedProperty("binding");
        throw null;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new CropLoadCoroutine(this.fragment, continuation);
    }
}
