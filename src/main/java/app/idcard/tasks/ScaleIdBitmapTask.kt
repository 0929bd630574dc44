package app.idcard.tasks

import android.graphics.Bitmap
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IdCardFragment.scaleIdBitmapTask(source: Bitmap?) {
    if (source != null) {
        bitmap = scaleBitmap(source, source.width / 2, source.height / 2)
        if (bitmap != null) {
            // Shrinks against a quarter of the shorter side: a 1000x600 source halves to 500x300,
            // then shrinks using 75.
            bitmap = if (bitmap!!.width < bitmap!!.height) {
                shrinkBitmap(bitmap!!, bitmap!!.width / 4)
            } else {
                shrinkBitmap(bitmap!!, bitmap!!.height / 4)
            }
            ready = true
        }
    }
    // Runs even when nothing was scaled.
    withContext(Dispatchers.Main) { applySingleWatermarkTask() }
}
