/*
 * Writes the current watermarkedBitmap to photoFile2 as a PNG through AppUtils.saveBitmap, passing
 * 80 as the quality. It then calls saveBitmapStep with the binding on the main thread. That last
 * call happens even when there was no bitmap or no file and nothing was written. SaveIdBitmapTask
 * wraps this so Java code can launch it.
 */
package app.idcard.tasks

import android.graphics.Bitmap
import app.util.AppUtils
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.holder.IdCardBinding

internal suspend fun IdCardFragment.saveIdBitmapTask(binding: IdCardBinding) {
    // Reading the property once into a local keeps the null check and the saved value the same
    // bitmap.
    val currentBitmap = watermarkedBitmap
    if (currentBitmap != null) {
        val targetFile = photoFile2
        if (targetFile != null) {
            // PNG is lossless, so Android's compressor ignores the quality value of 80.
            AppUtils.saveBitmap(
                80,
                Bitmap.CompressFormat.PNG,
                currentBitmap,
                targetFile
            )
        }
    }
    withContext(Dispatchers.Main) { saveBitmapStep(binding) }
}

/** The save of the shown picture, launched from Java. */
class SaveIdBitmapTask(
    private val fragment: IdCardFragment, private val binding: IdCardBinding, completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.saveIdBitmapTask(binding)
}
