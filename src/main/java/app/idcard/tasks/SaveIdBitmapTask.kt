package app.idcard.tasks

import android.graphics.Bitmap
import app.holder.FragmentBinding
import app.util.AppUtils
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IdCardFragment.saveIdBitmapTask(binding: FragmentBinding) {
    // Copied to locals so the null checks hold for the values actually saved.
    val currentBitmap = bitmap
    if (currentBitmap != null) {
        val targetFile = file
        if (targetFile != null) {
            AppUtils.saveBitmap(
                80,
                Bitmap.CompressFormat.PNG,
                currentBitmap,
                targetFile
            )
        }
    }
    // Runs on Main whether or not anything was written; a null bitmap or file skips the save
    // silently.
    withContext(Dispatchers.Main) { saveBitmapStep(binding) }
}
