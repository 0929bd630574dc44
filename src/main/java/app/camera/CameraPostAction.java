/*
 * Runs deferred camera-screen work chosen by an action code. Codes 0 and 1 rebuild the UI and bind
 * the camera, 2 re-enables taps, 3 flashes the preview white and schedules code 4, and any other
 * code clears the flash.
 */
package app.camera;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import app.binding.CameraLayoutBinding;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPostAction implements Runnable {
    public final int action;
    public final CameraFragment fragment;

    public CameraPostAction(CameraFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CameraLayoutBinding binding;
        CameraFragment fragment;
        switch (this.action) {
            case 0:
                CameraFragment cameraFragment = this.fragment;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // setupUi is called first and bindCamera second; codes 0 and 1 do exactly the
                // same.
                cameraFragment.setupUi();
                cameraFragment.bindCamera();
                return;
            case 1:
                CameraFragment cameraFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(cameraFragment2, "this$0");
                cameraFragment2.setupUi();
                cameraFragment2.bindCamera();
                return;
            case 2:
                CameraFragment cameraFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(cameraFragment3, "this$0");
                // Reopens the isActive gate that CameraControlClickListener closes for the
                // next-images action.
                cameraFragment3.isActive = true;
                return;
            case 3:
                // Shutter flash: white foreground, cleared again after 50 ms.
                CameraFragment cameraFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(cameraFragment4, "this$0");
                CameraLayoutBinding flashBinding = cameraFragment4.binding;
                if (flashBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                flashBinding.root.setForeground(new ColorDrawable(Color.WHITE));
                binding = cameraFragment4.binding;
                if (binding != null) {
                    // Chains code 4 on the root view's queue to remove the white layer 50 ms
                    // later.
                    binding.root.postDelayed(new CameraPostAction(cameraFragment4, 4), 50L);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding = fragment.binding;
                if (binding != null) {
                    // A null foreground removes the flash; if the binding is missing,
                    // UninitializedPropertyAccessException is thrown instead.
                    binding.root.setForeground(null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
