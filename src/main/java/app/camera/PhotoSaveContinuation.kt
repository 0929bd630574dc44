package app.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import app.holder.PhotoFileHelper
import app.util.AppUtils
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ImageItem

/** Processes the saved photo, adds it to the scanned images and notifies the media scanner. */
internal suspend fun CameraFragment.photoSaveContinuation(uriHolder: UriHolder) {
    Compressor.compress(activity, imageFile, compressionPatch = CameraActionLambda(this, 2)::invoke)

    if (captureMode == ScanType.Book) {
        Log.d(logTag, "book: no")
        val bitmap = BitmapFactory.decodeFile(
            imageFile.absolutePath
        )?.let { AppUtils.rotateBitmap(imageFile, it) }

        // If decoding fails, bitmap is null and nothing is added for this capture.
        bitmap?.let {
            // Divide the bitmap into an upper and a lower half
            val width = it.width
            val height = it.height
            val halfWidth = width / 2
            // Each half is height / 2 rows, so an odd height drops the last row: 1001 rows gives
            // rows 0-499 and 500-999.
            val upperHalf = Bitmap.createBitmap(it, 0, 0, width, height / 2)
            // Save the upper half over the photo file and add it to the images
            AppUtils.saveBitmap(
                60,
                Bitmap.CompressFormat.PNG,
                upperHalf,
                imageFile
            )
            cameraViewModel.images.add(
                ImageItem(imageFile)
            )

            // Save the lower half as a separate image
            val lowerHalf = Bitmap.createBitmap(it, 0, height / 2, width, height / 2)
            // A new file keeps the upper half from being overwritten; from here on photoFile is
            // the lower half.
            imageFile = PhotoFileHelper.createFile(outputDirectory)
            AppUtils.saveBitmap(
                60,
                Bitmap.CompressFormat.PNG,
                lowerHalf,
                imageFile
            )
            cameraViewModel.images.add(
                ImageItem(imageFile)
            )
        }
    } else {
        if (arguments?.getString("actionKey") == "retakeImage") {
            arguments?.let { bundle ->
                bundle?.apply {
                    // getInt returns 0 when the key is absent, so the first image is replaced.
                    val imageUri = getInt("imagePosition")
                    Log.d(logTag, "onImageSaved:pos $imageUri")
                    Log.d(logTag, "onImageSaved:size ${cameraViewModel.images.size}")
                    // An out-of-range position leaves the list unchanged; otherwise the new item
                    // keeps the old item's index.
                    if (cameraViewModel.images.size > imageUri) {
                        cameraViewModel.images.removeAt(imageUri)
                        cameraViewModel.images.add(
                            imageUri,
                            ImageItem(imageFile)
                        )
                        Log.d(logTag, "onImageSaved:$imageUri")
                    }
                }
            }
        } else {
            Log.d(logTag, "onImageSaved: no")

            cameraViewModel.images.add(
                ImageItem(imageFile)
            )
        }

    }
    var savedUri = uriHolder.uri
    if (savedUri == null) {
        // In book mode this is the lower-half file.
        savedUri = Uri.fromFile(imageFile)
    }

    val msg = "Photo capture succeeded: $savedUri"
    Log.d(logTag, msg)
    val mimeTypeMap = MimeTypeMap.getSingleton()
    // toFile accepts only file-scheme URIs and throws for any other scheme.
    val extension = savedUri?.let { it.toFile().extension }
    val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension)
    MediaScannerConnection.scanFile(
        context,
        arrayOf(savedUri?.toFile()?.absolutePath),
        arrayOf(mimeType),
        MediaScanListener(this)
    )
    withContext(Dispatchers.Main) {
        photoSaveBlock(savedUri)
    }
}

/**
 * Ends a capture on the main thread: hides the loader and gives the controls back. A retake or a
 * single page (document or ID card; an ID card pair once both sides are in) goes on to the
 * document screen; batch and book captures stay on the camera with the new thumbnail.
 */
private fun CameraFragment.photoSaveBlock(savedUri: Uri?) {
    binding.progressbar.visibility = View.GONE
    isActive = true
    if (arguments?.getString("actionKey") == "retakeImage" || captureMode == ScanType.SingleDoc ||
        captureMode == ScanType.SingleIdCard ||
        (captureMode == ScanType.MultiIdCard && cameraViewModel.images.size >= 2)
    ) {
        handleNextImages()
    } else if (savedUri != null) {
        showCapturedImage(savedUri)
    }
}
