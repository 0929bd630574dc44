/*
 * Shrinks a single bitmap to half its width and height, then pads it by a quarter of the shorter
 * side of the shrunk image. The result goes into watermarkedBitmap and imageReady is set. After
 * that, applySingleWatermarkTask runs on the main thread in every case. ScaleIdBitmapTask wraps
 * this so Java code can launch it.
 */
package app.idcard.tasks

import android.graphics.Bitmap
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IdCardFragment.scaleIdBitmapTask(source: Bitmap?) {
    if (source != null) {
        // A null source leaves watermarkedBitmap unchanged, while a null scaling result sets it to
        // null and leaves imageReady alone.
        watermarkedBitmap = IdCardFragment.scaleBitmap(this, source, source.width / 2, source.height / 2)
        if (watermarkedBitmap != null) {
            // Example: 800x1200 becomes 400x600 and is padded by 100 (width/4), while 1200x800
            // becomes 600x400 and is padded by 100 (height/4); square images take the height
            // branch.
            watermarkedBitmap = if (watermarkedBitmap!!.width < watermarkedBitmap!!.height) {
                IdCardFragment.addPadding(this, watermarkedBitmap!!, watermarkedBitmap!!.width / 4)
            } else {
                IdCardFragment.addPadding(this, watermarkedBitmap!!, watermarkedBitmap!!.height / 4)
            }
            imageReady = true
        }
    }
    withContext(Dispatchers.Main) { applySingleWatermarkTask() }
}

/** The one-page scaling, launched from Java. */
class ScaleIdBitmapTask(
    private val source: Bitmap?, private val fragment: IdCardFragment, completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.scaleIdBitmapTask(source)
}
