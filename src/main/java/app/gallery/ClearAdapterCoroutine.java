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
 * Clears the selection, hides progress, schedules the unlock, then starts navigation.
 */
public final class ClearAdapterCoroutine extends qb.g_2 implements p_2 {
    public final GalleryFragment fragment;

    public ClearAdapterCoroutine(GalleryFragment fragment, ob.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final ob.e_2 h(Object value, ob.e_2 continuation) {
        return new ClearAdapterCoroutine(fragment, continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        ClearAdapterCoroutine coroutine = (ClearAdapterCoroutine) h((y_2) scope, (ob.e_2) continuation);
        lb.j_2 unit = lb.j_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        k_2.x(result);
        GalleryFragment fragment = this.fragment;
        GalleryAdapter adapter = fragment.adapter;
        // adapter must exist before this runs. A missing binding is tolerated, but a missing
        // adapter throws.
        if (adapter == null) {
            k_2.y("adapter");
            throw null;
        }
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
        // Clicks stay locked for 1200 ms, even though navigation starts immediately below.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(fragment, 0), 1200L);
        // The navigation coroutine is launched on the fragment's scope after the selection is
        // already cleared.
        rc.k_2.m(fragment).b(new NavigationCoroutine(fragment, null));
        return lb.j_2.a;
    }
}
