/*
 * Combines two bitmaps, stacked one above the other, into one image. Each bitmap is scaled to half
 * the larger width and height of the pair, padded, widened to a shared width, then drawn onto one
 * canvas. Each step's result is stored in watermarkedBitmap, so it ends up holding the last bitmap
 * produced. imageReady is set only when the full merge completes. MergeIdBitmapsTask wraps this so
 * Java code can launch it.
 */
package app.idcard.tasks

import android.graphics.Bitmap
import android.graphics.Canvas
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IdCardFragment.mergeIdBitmapsTask(first: Bitmap?, second: Bitmap?) {
    // If either input is null, nothing here runs, watermarkedBitmap keeps its old value and
    // applyWatermarkTask still follows.
    if (first != null && second != null) {
        val width = if (first.width > second.width) first.width else second.width
        val height = if (first.height > second.height) first.height else second.height
        // Example: for a 1000x600 first image and an 800x700 second, the target is 500x350 and the
        // padding below is 250.
        val targetWidth = width / 2
        val targetHeight = height / 2

        val scaledFirst = IdCardFragment.scaleBitmap(this, first, targetWidth, targetHeight)
        // If scaling fails, this stores null and the merge stops, leaving watermarkedBitmap null.
        watermarkedBitmap = scaledFirst
        if (scaledFirst != null) {
            val shrunkFirst = IdCardFragment.addPadding(this, scaledFirst, targetWidth / 2)
            watermarkedBitmap = shrunkFirst

            val scaledSecond = IdCardFragment.scaleBitmap(this, second, targetWidth, targetHeight)
            // This overwrites the padded first image, so a null result here also leaves
            // watermarkedBitmap null.
            watermarkedBitmap = scaledSecond
            if (scaledSecond != null) {
                val shrunkSecond = IdCardFragment.addPadding(this, scaledSecond, targetWidth / 2)
                watermarkedBitmap = shrunkSecond

                // Both sides are brought to the same width and stacked vertically
                val combinedWidth = maxOf(shrunkFirst.width, shrunkSecond.width)

                // Example: if the padded widths are 600 and 500, the first keeps scale 1 and the
                // second gets scale 1.2, so a height of 400 becomes 480.
                val firstScale = combinedWidth.toFloat() / shrunkFirst.width
                val secondScale = combinedWidth.toFloat() / shrunkSecond.width
                val scaledImage1 = Bitmap.createScaledBitmap(
                    shrunkFirst,
                    combinedWidth,
                    (shrunkFirst.height * firstScale).toInt(),
                    true
                )
                val scaledImage2 = Bitmap.createScaledBitmap(
                    shrunkSecond,
                    combinedWidth,
                    (shrunkSecond.height * secondScale).toInt(),
                    true
                )

                // The canvas is exactly as tall as both rescaled images together, so they fit with
                // no gap.
                val combinedImage = Bitmap.createBitmap(
                    combinedWidth,
                    scaledImage1.height + scaledImage2.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(combinedImage)
                canvas.drawBitmap(scaledImage1, 0f, 0f, null)
                // The second image starts where the first one ends.
                canvas.drawBitmap(scaledImage2, 0f, scaledImage1.height.toFloat(), null)

                // The combined image already holds the drawn pixels, so these intermediate copies
                // are freed and must not be used again.
                scaledImage1.recycle()
                scaledImage2.recycle()

                watermarkedBitmap = combinedImage
                imageReady = true
            }
        }
    }
    // This runs on the main thread whether or not the merge succeeded.
    withContext(Dispatchers.Main) { applyWatermarkTask() }
}

/** The two-page merge, launched from Java. */
class MergeIdBitmapsTask(
    private val first: Bitmap?, private val second: Bitmap?, private val fragment: IdCardFragment, completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.mergeIdBitmapsTask(first, second)
}
