package app.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Processes the saved photo, adds it to the scanned images and notifies the media scanner. */
internal suspend fun CameraFragment.photoSaveContinuation(uriHolder: UriHolder) {
    takePicture(activity, photoFile, CameraActionLambda(this, 2))

    if (captureMode == ScanType.Book) {
        Log.d(logTag, "book: no")
        val bitmap = BitmapFactory.decodeFile(
            photoFile.absolutePath
        )?.let { AppUtils.rotateBitmap(photoFile, it) }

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
            MainActivity.AppUtils.saveBitmap(
                60,
                Bitmap.CompressFormat.PNG,
                upperHalf,
                photoFile
            )
            cameraViewModel.images.add(
                ImageItem(photoFile)
            )

            // Save the lower half as a separate image
            val lowerHalf = Bitmap.createBitmap(it, 0, height / 2, width, height / 2)
            // A new file keeps the upper half from being overwritten; from here on photoFile is
            // the lower half.
            photoFile = createPhotoFile(outputDirectory)
            MainActivity.AppUtils.saveBitmap(
                60,
                Bitmap.CompressFormat.PNG,
                lowerHalf,
                photoFile
            )
            cameraViewModel.images.add(
                ImageItem(photoFile)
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
                            ImageItem(photoFile)
                        )
                        Log.d(logTag, "onImageSaved:$imageUri")
                    }
                }
            }
        } else {
            Log.d(logTag, "onImageSaved: no")

            cameraViewModel.images.add(
                ImageItem(photoFile)
            )
        }

    }
    var savedUri = uriHolder.uri
    if (savedUri == null) {
        // In book mode this is the lower-half file.
        savedUri = Uri.fromFile(photoFile)
    }

    val msg = "Photo capture succeeded: $savedUri"
    Log.d(logTag, msg)
    val mimeTypeMap = MimeTypeMap.getSingleton()
    // toFile accepts only file-scheme URIs and throws for any other scheme.
    val extension = savedUri?.let { getExtension(it.toFile()) }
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
