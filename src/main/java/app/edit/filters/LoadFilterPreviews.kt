/*
 * Loads imageFile through Glide as a small uncached bitmap, runs the four filters over it, and
 * hands the plain and filtered bitmaps to FilterPreviewsWork on the main thread.
 */
package app.edit.filters

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit.EditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditFragment.loadFilterPreviews() {
    // AT_LEAST downsampling keeps the decoded bitmap no smaller than about 150 by 300, so the
    // filters run on a thumbnail rather than the full image.
    val options: RequestOptions = RequestOptions().override(150, 300)
    val requestBuilder = Glide.with(activity.applicationContext).asBitmap().load(imageFile)
        .apply(options.downsample(DownsampleStrategy.AT_LEAST))
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)

    // Waits synchronously for the downscaled bitmap
    val target = requestBuilder.submit()
    // get() blocks the thread and throws if the load fails, so this must stay off the main thread.
    val bitmap = target.get()

    val perfectPreview = applyFilter(bitmap, "filterPerfect")
    val magicPreview = applyFilter(bitmap, "filterMagic")
    val bwPreview = applyFilter(bitmap, "B&W")
    val autoPreview = applyFilter(bitmap, "filterAuto")

    withContext(Dispatchers.Main) {
        FilterPreviewsWork(bitmap, perfectPreview, magicPreview, bwPreview, autoPreview)
    }
}
