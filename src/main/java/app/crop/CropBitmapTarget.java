/*
 * Receives a loaded image and hands it to a fragment. In mode 0 it stores the bitmap on a
 * CropFragment and queues CropRunnable to start cropping. In any other mode it stores the bitmap
 * on an EditFragment and shows it. onResourceReady forwards every resource to onBitmapReady, and
 * load failures or clears change nothing.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.CropFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit.EditFragment;

import base.BaseFragment;
import app.binding.FragmentCropBinding;
import app.binding.FragmentEditBinding;
import targets.ImageTarget;
import kotlin.jvm.internal.Intrinsics;

public final class CropBitmapTarget extends ImageTarget {
    /**
     * Picks the target type: 0 means CropFragment and anything else means EditFragment. The target
     * must match, or the cast in onBitmapReady throws ClassCastException.
     */
    public final int mode;
    public final BaseFragment target;

    public CropBitmapTarget(BaseFragment baseFragment, int mode) {
        super();
        this.mode = mode;
        this.target = baseFragment;
    }

    /**
     * Both branches cast the resource to Bitmap, so a non-Bitmap resource throws
     * ClassCastException.
     */
    @Override
    public final void onResourceReady(Object resource) {
        switch (this.mode) {
            case 0:
                onBitmapReady((Bitmap) resource);
                return;
            default:
                onBitmapReady((Bitmap) resource);
                return;
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    public final void onBitmapReady(Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                ((CropFragment) this.target).bitmap = bitmap;
                FragmentCropBinding binding = ((CropFragment) this.target).binding;
                if (binding != null) {
                    // Posting to the crop view queues initializeCropping on the view's message
                    // queue, so it runs after this callback returns, with the bitmap already
                    // stored.
                    binding.cropView.post(new CropRunnable((CropFragment) this.target, 1));
                    return;
                }
                // An unset binding throws UninitializedPropertyAccessException, and by then the
                // bitmap has already been stored on the fragment.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                EditFragment editFragment = (EditFragment) this.target;
                editFragment.originalBitmap = bitmap;
                FragmentEditBinding editBinding = editFragment.binding;
                // A missing binding or image view only skips the display; both bitmap fields are
                // still set.
                if (editBinding != null) {
                    ImageView imageView = editBinding.imageView;
                    if (imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
                // currentBitmap starts out as the same object as originalBitmap.
                editFragment.currentBitmap = editFragment.originalBitmap;
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
