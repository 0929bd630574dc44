/*
 * Keeps the target rotation of the capture and analysis use cases in step with the display that
 * shows the fragment's view. Only changes to the fragment's own displayId count, and only while
 * its view exists; displays being added or removed are ignored.
 */
package app.camera;

import android.hardware.display.DisplayManager;
import android.util.Log;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;

public final class RotationListener implements DisplayManager.DisplayListener {
    public final CameraFragment fragment;

    public RotationListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public void onDisplayAdded(int displayId) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public void onDisplayRemoved(int displayId) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public void onDisplayChanged(int displayId) {
        CameraFragment cameraFragment = this.fragment;
        View view = cameraFragment.getView();
        // A null view or a change on another display returns before any rotation is read.
        if (view == null || displayId != cameraFragment.displayId) {
            return;
        }
        String str = "Rotation changed: " + view.getDisplay().getRotation();
        Log.d(cameraFragment.logTag, str);
        ImageCapture preview = cameraFragment.imageCapture;
        // Each use case is updated only if it exists; either may still be null, and a null one is
        // skipped.
        if (preview != null) {
            int rotation = view.getDisplay().getRotation();
            preview.setTargetRotation(rotation);
        }
        ImageAnalysis imageAnalysis = cameraFragment.imageAnalysis;
        if (imageAnalysis != null) {
            imageAnalysis.setTargetRotation(view.getDisplay().getRotation());
        }
    }
}
