package app.idcard.tasks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;

import targets.ImageTarget;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A custom {@link ImageTarget} implementation that handles the loading of a {@link Bitmap} resource
 * for the ID card process, merging the loaded bitmap with the provided photo bitmap.
 *
 * <p>This class is used to load a bitmap into an ID card fragment based on file-based image processing.</p>
 *
 * @param fragment The {@link IdCardFragment} instance to which the loaded bitmap is applied.
 * @param bitmap The {@link Bitmap} to be merged with the loaded resource.
 */
public final class IdCardBitmapTarget extends ImageTarget {
    public final IdCardFragment fragment;
    /**
     * The first bitmap, loaded earlier. onResourceReady receives the second one and passes both to
     * MergeIdBitmapsTask in that order.
     */
    public final Bitmap bitmap;



    public IdCardBitmapTarget(IdCardFragment fragment, Bitmap bitmap) {

        super();
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    /**
     * Called when the resource is ready. This method checks if the fragment has a view associated
     * and performs the bitmap merging operation asynchronously using a coroutine.
     *
     * @param resource The resource that has been loaded as a {@link Bitmap}.
     */
    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;

        IdCardFragment fragment = this.fragment;
        // getViewLifecycleOwner needs a view, so the merge is skipped once the view is gone.
        if (fragment.getView() != null) {
            // Launched in the view lifecycle scope, so the merge is tied to the view's lifetime.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MergeIdBitmapsTask(this.bitmap, bitmap, fragment, null));
        }
    }

    /**
     * Called when the resource is no longer in use. Nothing is done here.
     *
     * @param placeholder The placeholder to use when the resource is cleared, or null if no placeholder is needed.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
