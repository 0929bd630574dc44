/*
 * Logs, under the fragment's log tag, the URI the media scanner reports once a captured image has
 * been scanned; the scanned path argument is ignored.
 */
package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final CameraFragment fragment;

    public MediaScanListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public void onScanCompleted(String str, Uri uri) {
        Log.d(this.fragment.logTag, "Image capture scanned into media store: " + uri);
    }
}
