package editactions

import android.graphics.Bitmap
import android.view.View
import androidx.core.os.bundleOf
import app.edit.filters.applyAutoFilter
import app.edit.filters.applyBwFilter
import app.edit.filters.applyMagicFilter
import app.edit.filters.applyPerfectFilter
import app.edit.filters.loadFilterPreviews
import app.edit.filters.rotateClockwise
import app.edit.filters.rotateCounterClockwise
import app.util.AppUtils
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit.EditFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ImageItem
import navhost.NavControllerProvider
import viewmodel.CameraViewModel
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment

// The edit screen's jobs as EditFragment launches them: new XTask(fragment, null).

/** The page's small copy and its four filtered previews for the tiles. */
class InitialLoadTask(private val fragment: EditFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.loadFilterPreviews()
}

class AutoFilterTask(private val fragment: EditFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.applyAutoFilter()
}

class MagicFilterTask(private val fragment: EditFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.applyMagicFilter()
}

class PerfectFilterTask(private val fragment: EditFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.applyPerfectFilter()
}

/** The sparkle tile is the black-and-white filter. */
class SparkleFilterTask(private val fragment: EditFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.applyBwFilter()
}

class RotateTask(private val fragment: EditFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.rotateClockwise()
}

class RotateLeftTask(private val fragment: EditFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.rotateCounterClockwise()
}

/** True while the edit screen is the current destination and shown, so a late job moves nothing. */
private fun EditFragment.isCurrent() =
    NavHostFragment.findNavController(this).currentDestination?.id == R.id.editFragment && isVisible

/** Opens the crop screen on this page with the arguments the document screen's crop passes. */
class CropTask(private val fragment: EditFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (!fragment.isCurrent()) return
        NavControllerProvider.findNavController(fragment.activity).navigate(R.id.cropFragment, bundleOf(
            "parentFilePath" to fragment.parentFile.absolutePath,
            "imageFilePath" to fragment.imageFile.absolutePath,
            "actionKey" to "cropImage",
            "imageMode" to fragment.arguments?.get("imageMode"),
            "imagePosition" to fragment.imagePosition))
    }
}

/**
 * Writes the edited page over its file, puts it back at its place in the page list and returns to
 * the screen that opened the editor. With no picture loaded, the no_image_found toast instead.
 */
class SaveImageTask(private val fragment: EditFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val bitmap = fragment.currentBitmap
        bitmap?.let { AppUtils.saveBitmap(80, Bitmap.CompressFormat.PNG, it, fragment.imageFile) }
        withContext(Dispatchers.Main) {
            fragment.binding?.progressbar?.visibility = View.GONE
            if (bitmap == null) {
                Toast.makeText(fragment.activity, R.string.no_image_found, Toast.LENGTH_SHORT).show()
                return@withContext
            }
            (fragment.cameraViewModel.value as CameraViewModel).images[fragment.imagePosition] = ImageItem(fragment.imageFile)
            if (fragment.isCurrent()) NavControllerProvider.findNavController(fragment.activity).navigateUp()
        }
    }
}
