package app.edit.filters

import android.graphics.Bitmap
import android.view.View
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit.EditFragment
import databinding.EditBinding as FragmentEditBinding

// The main-thread ends of the edit screen's background work. A null binding (the view is gone)
// changes nothing.

internal fun EditFragment.AutoFilterWork(binding: FragmentEditBinding?) = showCurrentBitmap(binding)

internal fun EditFragment.BwFilterWork(binding: FragmentEditBinding?) = showCurrentBitmap(binding)

internal fun EditFragment.MagicFilterWork(binding: FragmentEditBinding?) = showCurrentBitmap(binding)

internal fun EditFragment.PerfectFilterWork(binding: FragmentEditBinding?) = showCurrentBitmap(binding)

internal fun EditFragment.RotateClockwiseWork(binding: FragmentEditBinding?) = showCurrentBitmap(binding)

internal fun EditFragment.RotateCounterClockwiseWork(binding: FragmentEditBinding?) = showCurrentBitmap(binding)

/** The filtered or turned page in the image view, and the progress bar hidden. */
private fun EditFragment.showCurrentBitmap(binding: FragmentEditBinding?) {
    binding ?: return
    binding.ivCroppedImage.setImageBitmap(currentBitmap)
    binding.progressbar.visibility = View.GONE
}

/** The small page in the original tile and the four filtered ones in theirs; loading is done. */
internal fun EditFragment.FilterPreviewsWork(original: Bitmap?, perfect: Bitmap?, magic: Bitmap?, bw: Bitmap?, auto: Bitmap?) {
    val binding = binding ?: return
    binding.filterOriginal.setImageBitmap(original)
    binding.filterPerfect.setImageBitmap(perfect)
    binding.filterMagic.setImageBitmap(magic)
    binding.filterSparkle.setImageBitmap(bw)
    binding.filterAuto.setImageBitmap(auto)
    binding.progressbar.visibility = View.GONE
}
