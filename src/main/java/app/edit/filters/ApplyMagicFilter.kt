/*
 * Sets currentBitmap to originalBitmap run through "filterMagic", then calls MagicFilterWork on
 * the main thread.
 */
package app.edit.filters

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit.EditFragment
import databinding.EditBinding as FragmentEditBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditFragment.applyMagicFilter() {
    currentBitmap = applyFilter(originalBitmap, "filterMagic")

    withContext(Dispatchers.Main) {
        // Gets the binding on the main thread, or null when isAdded is false.
        MagicFilterWork((if (isAdded) (getViewBinding() as FragmentEditBinding) else null))
    }
}
