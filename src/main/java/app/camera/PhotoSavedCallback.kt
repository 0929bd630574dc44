package app.camera

import android.util.Log
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.lifecycleScope
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the result of the capture button's takePicture. A saved picture goes on to
 * photoSaveContinuation off the main thread; a failure gives the controls back.
 */
class PhotoSavedCallback(private val fragment: CameraFragment) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.photoSaveContinuation(UriHolder(outputFileResults.savedUri))
        }
    }

    override fun onError(exception: ImageCaptureException) {
        Log.e(fragment.logTag, "Photo capture failed: ${exception.message}", exception)
        fragment.activity.runOnUiThread {
            fragment.binding.progressbar.visibility = View.GONE
            fragment.isActive = true
        }
    }
}
