package app.idcard.tasks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;

import targets.ImageTarget;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A custom {@link ImageTarget} implementation that handles the loading of a {@link Bitmap} resource
 * to log its width and then launches a coroutine to scale the bitmap within the context of the
 * provided {@link IdCardFragment}.
 *
 * <p>The bitmap is passed to a {@link ScaleIdBitmapTask} coroutine. The width of the bitmap is
 * logged with the fragment's log tag.</p>
 *
 * @param fragment The {@link IdCardFragment} associated with this bitmap, used for lifecycle
 *                 management and logging purposes.
 */
public final class PhotoWidthLogTarget extends ImageTarget {
    public final IdCardFragment fragment;

    public PhotoWidthLogTarget(IdCardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Called when the resource (in this case, a {@link Bitmap}) is ready. This method logs the
     * width of the loaded bitmap and launches a coroutine to scale the bitmap within the context
     * of the fragment's lifecycle.
     *
     * <p>The coroutine is scoped to the fragment's view lifecycle and runs on the
     * {@link Dispatchers#b} dispatcher.</p>
     *
     * @param resource The resource that has been loaded (a {@link Bitmap}).
     */
    @Override
    public final void onResourceReady(Object resource) {
        // A resource that is not a Bitmap throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        // Only logs the width. Scaling gets the bitmap unchanged.
        Log.d(this.fragment.tag, "photoFile2Width: " + bitmap.getWidth());
        // Launched in the view lifecycle scope, so scaling is tied to the view's lifetime.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ScaleIdBitmapTask(bitmap, this.fragment, null));
    }

    /**
     * Called when the resource is no longer used. Nothing is done here.
     *
     * @param placeholder The placeholder to use when clearing the resource.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
