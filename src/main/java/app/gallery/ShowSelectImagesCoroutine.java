package app.gallery;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;

import app.adapter.GalleryAdapter;
import app.binding.GalleryBinding;
import app.core.Toast2;
import gc.y_2;
import app.model2.k_2;
import app.function.p_2;

/**
 * Same steps as ShowSelectImagesHintCoroutine, but it posts kind 3 and shows
 * R.string.select_images.
 */
public final class ShowSelectImagesCoroutine extends qb.g_2 implements p_2 {
    public final GalleryFragment fragment;

    public ShowSelectImagesCoroutine(GalleryFragment fragment, ob.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final ob.e_2 h(Object value, ob.e_2 continuation) {
        return new ShowSelectImagesCoroutine(fragment, continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        ShowSelectImagesCoroutine coroutine = (ShowSelectImagesCoroutine) h((y_2) scope, (ob.e_2) continuation);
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
        // Selection is cleared before adapter.d() is called, so d sees an empty selection.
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
        // Posted before the activity check, so the unlock still fires if the throw below ends this
        // call.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(fragment, 3), 1200L);
        Activity activity = fragment.hostActivity;
        if (activity == null) {
            k_2.y("activity");
            throw null;
        }
        // The activity is passed twice. The final 0 is forwarded to Toast2 unchanged.
        Toast2.show(activity, R.string.select_images, activity, 0);
        return lb.j_2.a;
    }
}
