/*
 * Resets the camera layout when a dialog closes, choosing which views to change by the ordinal of
 * the fragment's captureMode. Ordinals 0 and 1 restore the document layout and 2 restores the book
 * layout. Any other ordinal shows the ID card guide, the overlay and the capture button. The two
 * full branches set all three mode indicators, the ID card overlay, both control panels and the
 * capture button, so the screen matches the mode whatever state the dialog left it in.
 */
package app.camera;

import android.content.DialogInterface;
import android.view.View;

import app.binding.CameraLayoutBinding;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CameraDismissListener implements DialogInterface.OnDismissListener {
    /**
     * The fragment whose binding and captureMode are read on each dismiss.
     */
    public final CameraFragment fragment;

    public CameraDismissListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        CameraFragment cameraFragment = this.fragment;
        // Fails before touching any view if the fragment reference is null.
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        // Restores the controls that belong to the current capture mode.
        switch (cameraFragment.captureMode.ordinal()) {
            case 0:
            case 1:
                // A null binding throws UninitializedPropertyAccessException naming "binding"
                // before any view changes; each later read repeats the same check.
                CameraLayoutBinding binding = cameraFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // In document mode the doc indicator is tinted green and the other two are
                // transparent, so exactly one mode appears active.
                binding.docModeIndicator.setImageResource(R.color.green);
                CameraLayoutBinding binding2 = cameraFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.idCardModeIndicator.setImageResource(R.color.trans);
                CameraLayoutBinding binding3 = cameraFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.bookModeIndicator.setImageResource(R.color.trans);
                CameraLayoutBinding binding4 = cameraFragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The ID card overlay is hidden and the doc controls shown, while the book
                // controls are removed from the layout with GONE.
                binding4.idCardOverlay.setVisibility(View.GONE);
                CameraLayoutBinding binding5 = cameraFragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.docControls.setVisibility(View.VISIBLE);
                CameraLayoutBinding binding6 = cameraFragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.bookControls.setVisibility(View.GONE);
                CameraLayoutBinding binding7 = cameraFragment.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // VISIBLE undoes the INVISIBLE state that the book branch sets.
                binding7.captureButton.setVisibility(View.VISIBLE);
                return;
            case 2:
                // Book mode mirrors the document branch, with the green indicator moved to book.
                CameraLayoutBinding binding8 = cameraFragment.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding8.docModeIndicator.setImageResource(R.color.trans);
                CameraLayoutBinding binding9 = cameraFragment.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding9.idCardModeIndicator.setImageResource(R.color.trans);
                CameraLayoutBinding binding10 = cameraFragment.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding10.bookModeIndicator.setImageResource(R.color.green);
                CameraLayoutBinding binding11 = cameraFragment.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding11.idCardOverlay.setVisibility(View.GONE);
                CameraLayoutBinding binding12 = cameraFragment.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The doc controls go and the book controls appear; GONE frees their space for the
                // book panel.
                binding12.docControls.setVisibility(View.GONE);
                CameraLayoutBinding binding13 = cameraFragment.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding13.bookControls.setVisibility(View.VISIBLE);
                CameraLayoutBinding binding14 = cameraFragment.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The capture button keeps its space but is neither seen nor
                // tappable in this layout.
                binding14.captureButton.setVisibility(View.INVISIBLE);
                return;
            default:
                // Any other ordinal only turns views on, so the indicators and both control panels
                // keep whatever state they had before the dialog.
                CameraLayoutBinding binding15 = cameraFragment.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding15.captureButton.setVisibility(View.VISIBLE);
                CameraLayoutBinding binding16 = cameraFragment.binding;
                if (binding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The guide and overlay shown here match what IdCardModeClickListener displays
                // when an ID card mode is picked.
                binding16.idCardGuide.setVisibility(View.VISIBLE);
                CameraLayoutBinding binding17 = cameraFragment.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding17.idCardOverlay.setVisibility(View.VISIBLE);
                return;
        }
    }
}
