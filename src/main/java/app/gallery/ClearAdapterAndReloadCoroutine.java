/*
 * Finishes a gallery action on the fragment: it empties the adapter's selection, hides the
 * progress bar, posts ResetFlagRunnable to unlock input 1200 ms later, then queues
 * NavigationCoroutine to run once the fragment is started. invoke builds a fresh copy through
 * create and calls invokeSuspend directly. That body never suspends, so the whole sequence runs in
 * one call and returns Unit. Apart from passing kind 2 to ResetFlagRunnable, its steps match
 * ClearAdapterCoroutine.
 */
package app.gallery;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;

import app.adapter.GalleryAdapter;
import app.binding.GalleryBinding;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearAdapterAndReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryFragment fragment;

    public ClearAdapterAndReloadCoroutine(GalleryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearAdapterAndReloadCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The cast throws ClassCastException unless the first argument is a CoroutineScope, and
        // create then ignores the scope.
        ClearAdapterAndReloadCoroutine coroutine = (ClearAdapterAndReloadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the coroutine was resumed with a failure, before any fragment
        // state is touched.
        ResultKt.throwOnFailure(result);
        GalleryFragment fragment = this.fragment;
        // An uninitialized adapter throws here, so nothing is cleared, hidden or scheduled.
        GalleryAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Unlike the toast variants, this one does not call adapter.refresh() after clearing.
        adapter.selectedItems.clear();
        GalleryBinding binding = fragment.binding;
        View progress;
        if (binding != null) {
            progress = binding.progressBar;
        } else {
            progress = null;
        }
        if (progress != null) {
            // This is skipped when the binding is already null.
            progress.setVisibility(View.GONE);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(fragment, 2), 1200L);
        // launchWhenStarted holds NavigationCoroutine until the fragment's lifecycle reaches
        // STARTED, so navigation may happen well after this method returns.
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new NavigationCoroutine(fragment, null));
        return Unit.INSTANCE;
    }
}
