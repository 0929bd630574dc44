/*
 * Ends a gallery action with a prompt. The adapter's selection is emptied and refreshed, the
 * progress bar is hidden if the binding exists, ResetFlagRunnable with kind 1 is posted to unlock
 * input after 1200 ms, and a select_images_2 toast appears on the host activity. Its steps match
 * ShowSelectImagesCoroutine except for the runnable kind and the string. invoke runs a fresh copy
 * from create straight through and returns Unit.
 */
package app.gallery;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;

import app.adapter.GalleryAdapter;
import app.binding.GalleryBinding;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.widget.Toast;

public final class ShowSelectImagesHintCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryFragment fragment;

    public ShowSelectImagesHintCoroutine(GalleryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowSelectImagesHintCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowSelectImagesHintCoroutine coroutine = (ShowSelectImagesHintCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result before any fragment state changes.
        ResultKt.throwOnFailure(result);
        GalleryFragment fragment = this.fragment;
        // An unset adapter throws here, so no reset is scheduled and no toast appears.
        GalleryAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The selection is cleared first, then adapter.refresh() is called.
        adapter.selectedItems.clear();
        adapter.refresh();
        GalleryBinding binding = fragment.binding;
        View progress;
        // A null binding leaves progress null, so hiding is skipped instead of throwing.
        if (binding != null) {
            progress = binding.progressBar;
        } else {
            progress = null;
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Posting happens before the activity check, so an unset hostActivity still lets input
        // unlock after 1200 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(fragment, 1), 1200L);
        Activity activity = fragment.hostActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Toast.makeText(activity, R.string.select_images_2, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
