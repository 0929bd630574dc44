/*
 * Warps the four-sided region the user marked on the fragment's bitmap into an upright rectangle
 * with OpenCV, then saves the result and hands control back to the UI. The corners are scaled to
 * full-bitmap pixels and reordered clockwise from top-left. The output size is the mean of
 * opposite edge lengths. The result is stored in croppedBitmap and written to photoFile. When the
 * fragment was opened with actionKey "cropImage", it also replaces the entry at imagePosition in
 * cameraViewModel.images. The cropLoad and invalidShape callbacks are switched to
 * Dispatchers.Main.
 */
package app.crop

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.CropFragment
import model.ImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.core.Size
import app.util.AppUtils
import java.util.ArrayList

private const val TAG = "CropFragment"

/**
 * Corners arrive in the coordinates of the scaled copy that binding.image shows and are scaled to
 * bitmap pixels before use.
 * Keys 0 to 3 must all be present, or the !! throws.
 */
suspend fun CropFragment.saveCropResult(
    corners: Map<Int, PointF>
) {
    //    original bitmap width,height
    val originalBitmapWidth = bitmap!!.width.toFloat()
    val originalBitmapHeight = bitmap!!.height.toFloat()
    //    ui component width, height: the shown copy's, which the view may have shrunk to fit
    val uiComponentWidth: Float =
        (binding.image.drawable as BitmapDrawable).bitmap.width.toFloat()
    val uiComponentHeight: Float =
        (binding.image.drawable as BitmapDrawable).bitmap.height.toFloat()
    // Example: a 3000x4000 bitmap shown as a 750x1000 copy gives scaleX = scaleY = 4, so a marked
    // corner at (100, 50) becomes (400, 200).
    val scaleX: Float = originalBitmapWidth / uiComponentWidth
    val scaleY: Float = originalBitmapHeight / uiComponentHeight
    Log.d(TAG, "getCroppedImage3: ")

    val transPointPoint0X = corners[0]!!.x * scaleX
    val transPointPoint1X = corners[1]!!.x * scaleX
    val transPointPoint2X = corners[2]!!.x * scaleX
    val transPointPoint3X = corners[3]!!.x * scaleX
    val transPointPoint0Y = corners[0]!!.y * scaleY
    val transPointPoint1Y = corners[1]!!.y * scaleY
    val transPointPoint2Y = corners[2]!!.y * scaleY
    val transPointPoint3Y = corners[3]!!.y * scaleY

    val sorted = MatOfPoint2f().apply {
        fromArray(
            Point(transPointPoint0X.toDouble(), transPointPoint0Y.toDouble()),
            Point(transPointPoint1X.toDouble(), transPointPoint1Y.toDouble()),
            Point(transPointPoint2X.toDouble(), transPointPoint2Y.toDouble()),
            Point(transPointPoint3X.toDouble(), transPointPoint3Y.toDouble())
        )
    }

    val source =
        Mat(
            originalBitmapHeight.toInt(),
            originalBitmapWidth.toInt(),
            0,
            Scalar(4.0)
        )
    val rgbCopy: Bitmap = bitmap!!.copy(Bitmap.Config.RGB_565, true)
    Utils.bitmapToMat(rgbCopy, source)

    // split the corners into the upper and the lower pair: the two with the smallest y go on top
    val uniList1 = sorted.toArray().toList().sortedBy { it.y }
    val listTopCorner: ArrayList<Point> = ArrayList()
    val listBottomCorner: ArrayList<Point> = ArrayList()

    for (i in uniList1) {
        if (listTopCorner.size < 2) listTopCorner.add(i) else listBottomCorner.add(i)
    }

    // Each list holds exactly two points, even when three corners lie on one side of their mean y.
    val (getTopLeft, getTopRight) = if (listTopCorner[0].x > listTopCorner[1].x) listTopCorner[1] to listTopCorner[0] else listTopCorner[0] to listTopCorner[1]
    val (getBottomLeft, getBottomRight) = if (listBottomCorner[0].x > listBottomCorner[1].x) listBottomCorner[1] to listBottomCorner[0] else listBottomCorner[0] to listBottomCorner[1]

    // clockwise order: top-left, top-right, bottom-right, bottom-left
    val sortedResult = MatOfPoint2f().apply {
        fromArray(getTopLeft, getTopRight,getBottomRight, getBottomLeft)
    }
    val sortedResultPoints = sortedResult.toArray()

    // The points are in clockwise order, so 0→1 is the top edge, 1→2 the right edge, 2→3 the
    // bottom edge and 3→0 the left edge.
    val distWidthTL_TR = AppUtils.distance(sortedResultPoints[0], sortedResultPoints[1])
    val distHeightTR_BR = AppUtils.distance(sortedResultPoints[1], sortedResultPoints[2])
    val distWidthBL_BR = AppUtils.distance(sortedResultPoints[2], sortedResultPoints[3])
    val distHeightTL_BL = AppUtils.distance(sortedResultPoints[3], sortedResultPoints[0])
    // Example: a top edge of 400 and a bottom edge of 380 give a width of 390; a skewed
    // quadrilateral is thus mapped to an averaged rectangle.
    val newWidth: Double = (distWidthTL_TR + distWidthBL_BR) / 2
    val newHeight: Double = (distHeightTR_BR + distHeightTL_BL) / 2

    val size = Size().apply {
        width = newWidth
        height = newHeight
    }
    val destination = Mat.zeros(size, source.type())
    // The targets follow the same clockwise order as sortedResult, so getPerspectiveTransform
    // pairs each marked corner with the matching rectangle corner.
    val destinationPoint = MatOfPoint2f().apply {
        fromArray(
            Point(0.0, 0.0),
            Point(destination.cols().toDouble(), 0.0),
            Point(destination.cols().toDouble(), destination.rows().toDouble()),
            Point(0.0, destination.rows().toDouble())
        )
    }

    val getM1 = Imgproc.getPerspectiveTransform(sortedResult, destinationPoint)
    Imgproc.warpPerspective(source, destination, getM1, size)
    // This local bitmap shadows the fragment's bitmap property for the rest of the function.
    val bitmap = Bitmap.createBitmap(
        destination.cols(),
        destination.rows(),
        Bitmap.Config.RGB_565
    )
    Utils.matToBitmap(
        destination,
        bitmap
    )

    croppedBitmap = bitmap

    // A result of 60 pixels or fewer on either side is treated as an invalid shape; nothing is
    // saved and invalidShape runs instead.
    if ((croppedBitmap?.height ?: 0) > 60 && (croppedBitmap?.width ?: 0) > 60) {
        // The file is written only when photoFile is non-null.
        croppedBitmap?.let { bitmap -> photoFile?.let { file -> AppUtils.saveBitmap(80, Bitmap.CompressFormat.PNG, bitmap, file) } }
        if (arguments?.get("actionKey") == "cropImage") {
            arguments?.let {
                val iPosition = it.getInt("imagePosition")
                // removeAt followed by add at the same index replaces the item in place; an
                // imagePosition outside the list throws here.
                cameraViewModel.images.removeAt(iPosition)
                photoFile?.let { outputFile -> cameraViewModel.images.add(
                    iPosition,
                    ImageItem(
                        outputFile
                    )
                )}
                Log.d(TAG, "onImageSaved:$iPosition")
            }
        } else {
            Log.d(TAG, "onImageSaved: no")
        }

        // cropLoad runs only after the save and the list update above have finished.
        withContext(Dispatchers.Main) {
            cropLoad()
        }
    } else {
        withContext(Dispatchers.Main) {
            invalidShape()
        }
    }

}
