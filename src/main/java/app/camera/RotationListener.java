package app.camera;

import android.hardware.display.DisplayManager;
import android.util.Log;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;

import x.v0_2;

import y.g0_2;

/**
 * Keeps the preview and analysis settings in line with the display rotation when it changes.
 */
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
        // Only changes to the display id stored in the fragment count, and only while its view
        // exists.
        if (view == null || displayId != cameraFragment.noneValue) {
            return;
        }
        String str = "Rotation changed: " + view.getDisplay().getRotation();
        Log.d(cameraFragment.logTag, str);
        v0_2 preview = cameraFragment.preview;
        if (preview != null) {
            int rotation = view.getDisplay().getRotation();
            int previousRotation = ((g0_2) preview.f).B(0);
            // When t accepts the new rotation and r is set, r is rebuilt from the absolute
            // difference of the old and new degrees. For example, moving from 90 to 0 uses 90.
            if (preview.t(rotation) && preview.r != null) {
                int previousDegrees = a0.g_2.v(previousRotation);
                int degrees = a0.g_2.v(rotation);
                preview.r = a9.b_2.q(Math.abs(degrees - previousDegrees), preview.r);
            }
        }
        x.g0_2 imageAnalysis = cameraFragment.imageAnalysis;
        // l.b is recomputed only when t accepts the rotation and a current spec exists.
        if (imageAnalysis != null && imageAnalysis.t(view.getDisplay().getRotation())) {
            y.n_2 currentSpec = imageAnalysis.a();
            if (currentSpec != null) {
                imageAnalysis.l.b = imageAnalysis.f(currentSpec);
            }
        }
    }
}
