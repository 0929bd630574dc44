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
 * Resets the selection and tells the user to pick images, without navigating.
 */
public final class ShowSelectImagesHintCoroutine extends qb.g_2 implements p_2 {
    public final GalleryFragment fragment;

    public ShowSelectImagesHintCoroutine(GalleryFragment fragment, ob.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final ob.e_2 h(Object value, ob.e_2 continuation) {
        return new ShowSelectImagesHintCoroutine(fragment, continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        ShowSelectImagesHintCoroutine coroutine = (ShowSelectImagesHintCoroutine) h((y_2) scope, (ob.e_2) continuation);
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
        // The selection is cleared first, then adapter.d() is called.
        adapter.selectedItems.clear();
        adapter.refresh();
        // A null binding only skips hiding the progress bar. The rest still runs.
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
        // Kind 1 marks this caller. The unlock arrives 1200 ms later, so clicks stay locked while
        // the toast shows.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(fragment, 1), 1200L);
        // activity is read after the unlock is posted. If it is null, the throw leaves that post
        // in place.
        Activity activity = fragment.hostActivity;
        if (activity == null) {
            k_2.y("activity");
            throw null;
        }
        // Uses R.string.select_images_2, where ShowSelectImagesCoroutine uses
        // R.string.select_images.
        Toast2.show(activity, R.string.select_images_2, activity, 0);
        return lb.j_2.a;
    }
}
