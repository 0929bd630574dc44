package app.gallery;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;

import app.adapter.GalleryAdapter;
import app.binding.GalleryBinding;
import gc.y_2;
import app.model2.k_2;
import app.function.p_2;

/**
 * Same steps as ClearAdapterCoroutine except for the kind passed to ResetFlagRunnable.
 */
public final class ClearAdapterAndReloadCoroutine extends qb.g_2 implements p_2 {
    public final GalleryFragment fragment;

    public ClearAdapterAndReloadCoroutine(GalleryFragment fragment, ob.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final ob.e_2 h(Object value, ob.e_2 continuation) {
        return new ClearAdapterAndReloadCoroutine(fragment, continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        ClearAdapterAndReloadCoroutine coroutine = (ClearAdapterAndReloadCoroutine) h((y_2) scope, (ob.e_2) continuation);
        lb.j_2 unit = lb.j_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        k_2.x(result);
        GalleryFragment fragment = this.fragment;
        GalleryAdapter adapter = fragment.adapter;
        if (adapter == null) {
            k_2.y("adapter");
            throw null;
        }
        // Unlike the toast variants, this one does not call adapter.d() after clearing.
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
        // Kind 2 marks this caller. Clicks stay locked 1200 ms while navigation starts.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(fragment, 2), 1200L);
        // Navigation runs only if galleryFragment is still the current destination and the
        // fragment is visible.
        rc.k_2.m(fragment).b(new NavigationCoroutine(fragment, null));
        return lb.j_2.a;
    }
}
