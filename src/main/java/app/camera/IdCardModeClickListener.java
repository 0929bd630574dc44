/*
 * Applies the ID card mode picked in a dialog: action 0 selects SingleIdCard and any other value
 * selects MultiIdCard. Both branches store the mode on the fragment, show the capture button,
 * guide and overlay, and then dismiss the dialog.
 */
package app.camera;

import android.app.Dialog;
import android.view.View;

import app.binding.CameraLayoutBinding;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;
import kotlin.jvm.internal.Intrinsics;

public final class IdCardModeClickListener implements View.OnClickListener {
    public final int action;
    public final CameraFragment fragment;
    /**
     * The mode-choice dialog, dismissed after the views are updated.
     */
    public final Dialog dialog;

    public IdCardModeClickListener(CameraFragment cameraFragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = cameraFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CameraFragment cameraFragment;
        switch (this.action) {
            case 0:
                cameraFragment = this.fragment;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // Both the fragment and the dialog are checked for null before use.
                Intrinsics.checkNotNullParameter(dialog, "$dialogIdCardModeDialog");
                ScanType scanType = ScanType.SingleIdCard;
                // The mode is stored before dismissal, so any dismiss listener that reads
                // captureMode sees the new choice.
                cameraFragment.captureMode = scanType;
                CameraLayoutBinding binding = cameraFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Set to VISIBLE because another mode may have left the button INVISIBLE.
                binding.captureButton.setVisibility(View.VISIBLE);
                CameraLayoutBinding binding2 = cameraFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.idCardGuide.setVisibility(View.VISIBLE);
                CameraLayoutBinding binding3 = cameraFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.idCardOverlay.setVisibility(View.VISIBLE);
                // Dismissal is the final step, after every view change has been made.
                dialog.dismiss();
                break;
            default:
                cameraFragment = this.fragment;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialogIdCardModeDialog");
                // Differs from action 0 only in the ScanType stored; the views shown are the same.
                ScanType scanType2 = ScanType.MultiIdCard;
                cameraFragment.captureMode = scanType2;
                CameraLayoutBinding binding4 = cameraFragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.captureButton.setVisibility(View.VISIBLE);
                CameraLayoutBinding binding5 = cameraFragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.idCardGuide.setVisibility(View.VISIBLE);
                CameraLayoutBinding binding6 = cameraFragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.idCardOverlay.setVisibility(View.VISIBLE);
                dialog.dismiss();
                break;
        }
    }
}
