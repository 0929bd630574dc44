package app.edit.filters

import android.graphics.Bitmap
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit.EditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditFragment.loadFilterPreviews() {
    val options: f5.g_2 = f5.g_2().j(150, 300)
    val requestBuilder = com.bumptech.glide.b_2.e(activity.applicationContext).j().F(imageFile)
        .z(options.p(z4.n_2.g, z4.n_2.a))
        .s()
        .e(s4.p_2.a)

    // Waits synchronously for the downscaled bitmap
    val target = f5.e_2<Bitmap>()
    requestBuilder.E(target, target, requestBuilder, j5.f_2.b)
    // Blocks the calling thread until the bitmap arrives, so this must not run on the main thread.
    val bitmap = target.get()

    // All four previews are filtered from this same loaded bitmap, never from originalBitmap.
    val perfectPreview = applyFilter(bitmap, "filterPerfect")
    val magicPreview = applyFilter(bitmap, "filterMagic")
    val bwPreview = applyFilter(bitmap, "B&W")
    val autoPreview = applyFilter(bitmap, "filterAuto")

    withContext(Dispatchers.Main) {
        FilterPreviewsWork(bitmap, perfectPreview, magicPreview, bwPreview, autoPreview)
    }
}
