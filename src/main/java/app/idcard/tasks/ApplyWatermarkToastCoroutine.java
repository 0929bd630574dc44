package app.idcard.tasks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.holder.IdCardBinding;

/**
 * A coroutine that shows the processed ID card image in the `IdCardFragment`'s binding view.
 * </p>
 * It hides the progress bar. If the image is ready, it is displayed and, unless the watermark
 * text is "confidential", the watermark is applied to it, the watermarked image is displayed and
 * the button text and icon are updated to offer removing the watermark.
 * </p>
 * If the image is not ready, the fragment handles the unsupported image and a toast saying
 * that the selected image is not supported is shown.
 *
 * @param parent The continuation for the coroutine (used internally by Kotlin coroutines).
 */
public final class ApplyWatermarkToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IdCardFragment fragment;

    public ApplyWatermarkToastCoroutine(IdCardFragment fragment, Continuation parent) {

        super(2, parent);
        this.fragment = fragment;
    }

    /*===========================================================
                          invoke(Function2)
   =========================================================*/
    @Override
    public Object invoke(Object seed, Object p1) {
        return ((ApplyWatermarkToastCoroutine) create(seed, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    /*===========================================================
                            create(parent)
   =========================================================*/
    @Override
    public Continuation create(Object seed, Continuation parent) {
        return new ApplyWatermarkToastCoroutine(fragment, parent);
    }

    /*===========================================================
                          invokeSuspend(result)
   =========================================================*/
    @Override
    public Object invokeSuspend(Object result) {
        ImageView imageView;
        ResultKt.throwOnFailure(result);
        IdCardBinding binding = fragment.binding;
        // Without a binding nothing is updated, not even the progress bar.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
        if (fragment.imageReady) {
            ((ImageView) binding.idCardImage).setImageBitmap(fragment.watermarkedBitmap);
            // plainBitmap keeps the image without a watermark, and idCardBitmap gets the
            // watermarked copy.
            fragment.originalBitmap = fragment.watermarkedBitmap;
            imageView = (ImageView) binding.idCardImage;
            // With the text "confidential", the plain image is kept and the label and icon stay
            // unchanged.
            if (!Intrinsics.areEqual(fragment.getPdfViewModel().watermarkText, "confidential")) {
                Bitmap itemBitmap = fragment.originalBitmap;
                Bitmap itemBitmap2 = null;
                // A null plainBitmap leaves idCardBitmap null, while watermarkApplied is still set
                // to true.
                if (itemBitmap != null) {
                    itemBitmap2 = fragment.drawWatermark(fragment.getPdfViewModel().watermarkText, itemBitmap);
                }
                fragment.watermarkedBitmap = itemBitmap2;
                imageView.setImageBitmap(fragment.watermarkedBitmap);
                fragment.watermarkPending = true;
                ((TextView) binding.watermarkLabel).setText(fragment.getString(R.string.removeWaterMark));
                ((ImageView) binding.watermarkIcon).setImageResource(R.drawable.ic_remove_watermark);
            }
        } else {
            // The unsupported image is handled before the activity check, so it runs even when the
            // check throws.
            fragment.handleUnsupportedImage();
            Activity activity = fragment.hostActivity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            String text = "Selected image is not supported";
            // Duration 0 is Toast.LENGTH_SHORT. The text is a literal here, not a string resource.
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
