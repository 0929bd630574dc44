/*
 * Rotates currentBitmap and originalBitmap by -90 degrees, the reverse of rotateClockwise, then
 * calls RotateCounterClockwiseWork on the main thread.
 */
package app.edit.filters

import app.holder.NavigationHelper
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit.EditFragment
import databinding.EditBinding as FragmentEditBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditFragment.rotateCounterClockwise() {
    // A null bitmap is left null rather than rotated.
    currentBitmap = currentBitmap?.let { NavigationHelper.rotateBitmap(it, -90) }
    originalBitmap = originalBitmap?.let { NavigationHelper.rotateBitmap(it, -90) }

    withContext(Dispatchers.Main) {
        RotateCounterClockwiseWork((if (isAdded) (getViewBinding() as FragmentEditBinding) else null))
    }
}
