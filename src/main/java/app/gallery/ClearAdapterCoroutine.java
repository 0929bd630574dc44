/*
 * Resets the gallery once an action ends: it empties the adapter's selected items, hides the
 * progress bar if the binding is still present, posts ResetFlagRunnable with kind 0 to unlock
 * input after 1200 ms, and queues NavigationCoroutine on the fragment's lifecycle scope. Calling
 * invoke copies the block through create and runs invokeSuspend at once. No step suspends, so it
 * returns Unit when done.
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

public final class ClearAdapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment whose adapter, binding and flags the body reads and changes; create passes it
     * on to each copy.
     */
    public final GalleryFragment fragment;

    public ClearAdapterCoroutine(GalleryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearAdapterCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearAdapterCoroutine coroutine = (ClearAdapterCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        GalleryFragment fragment = this.fragment;
        GalleryAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Only the selection set is emptied, and no adapter refresh follows here.
        adapter.selectedItems.clear();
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
        // The 1200 ms delay runs on the main looper whether or not the navigation below ever
        // starts.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(fragment, 0), 1200L);
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new NavigationCoroutine(fragment, null));
        return Unit.INSTANCE;
    }
}
