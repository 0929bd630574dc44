/*
 * Ends a gallery action with a message. It empties and refreshes the adapter's selection, hides
 * the progress bar when the binding exists, posts ResetFlagRunnable with kind 3 to unlock input
 * after 1200 ms, and shows the select_images toast on the host activity. It starts no navigation.
 * invoke copies the block through create and runs invokeSuspend directly; nothing suspends, so it
 * completes before returning Unit.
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

public final class ShowSelectImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryFragment fragment;

    public ShowSelectImagesCoroutine(GalleryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowSelectImagesCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowSelectImagesCoroutine coroutine = (ShowSelectImagesCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here, before the selection is touched.
        ResultKt.throwOnFailure(result);
        GalleryFragment fragment = this.fragment;
        GalleryAdapter adapter = fragment.adapter;
        // An uninitialized adapter throws before any change, so no ResetFlagRunnable is posted and
        // no toast appears.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Selection is cleared before adapter.refresh() is called, so refresh sees an empty selection.
        adapter.selectedItems.clear();
        adapter.refresh();
        GalleryBinding binding = fragment.binding;
        View progress;
        if (binding != null) {
            progress = binding.progressBar;
        } else {
            progress = null;
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // The reset is posted before hostActivity is checked, so input is still unlocked 1200 ms
        // later even if the toast step throws.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(fragment, 3), 1200L);
        Activity activity = fragment.hostActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // The toast uses the activity as its context and appears only after the reset has been
        // scheduled.
        Toast.makeText(activity, R.string.select_images, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
