package app.idcard.tasks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;

import java.io.File;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.collections.CollectionsKt;
import model.ImageItem;
import targets.ImageTarget;

/**
 * A custom {@link ImageTarget} implementation that handles the loading of an image into the ID card fragment.
 * Once the first bitmap is loaded, it loads the second image of the ID card's list with Glide.
 *
 * <p>The second image file is stored in the fragment and loaded as a bitmap into an
 * {@link IdCardBitmapTarget} together with the first bitmap.</p>
 *
 * @param fragment The {@link IdCardFragment} instance through which the image will be loaded.
 */
public final class IdCardImageLoadTarget extends ImageTarget {
    public final IdCardFragment fragment;

    public IdCardImageLoadTarget(IdCardFragment fragment) {

        super();
        this.fragment = fragment;
    }

    /**
     * Called when the resource is successfully loaded. This method loads the second image of the ID card
     * and hands it, together with the loaded bitmap, to an {@link IdCardBitmapTarget}.
     *
     * <p>Nothing is loaded when the list has no second image or that image has no file.</p>
     *
     * @param resource The resource that has been loaded as a {@link Bitmap}.
     */
    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        final IdCardFragment fragment = this.fragment;
        // K with 1 picks the second entry of the shared list. When it yields nothing, or that
        // entry has no file, no second load or merge happens.
        ImageItem imageItem = (ImageItem) CollectionsKt.getOrNull(fragment.getPdfViewModel().images, 1);
        if (imageItem != null) {
            final File imageFile = imageItem.file;
            if (imageFile != null) {

                // Stored on the fragment before loading. DeleteTempFileCoroutine later uses its
                // parent directory.
                fragment.photoFile2 = imageFile;
                // Loads backImageFile as a bitmap with the CacheModes.STRATEGY cache setting.
                RequestBuilder option = (RequestBuilder) ((RequestBuilder) Glide
                        .with(fragment.requireContext())
                        .asBitmap()
                        .load(fragment.photoFile2)
                        .skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE);
                // The first bitmap travels inside the new target, so the merge gets both images
                // once this load finishes.
                option.into(new IdCardBitmapTarget(fragment, bitmap));
            }
        }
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
