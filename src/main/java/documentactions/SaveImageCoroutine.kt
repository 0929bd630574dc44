package documentactions

import app.document.importFileCoroutine
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Save: the pages move, in their order, into a new "Doc-" folder (001.jpg, 002.jpg, ...), which
 * importFileCoroutine files as a document before the PDF screen opens.
 */
class SaveImageCoroutine(private val fragment: DocumentFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val folder = withContext(Dispatchers.IO) {
            val stamp = SimpleDateFormat("dd-MMM-yy_HHmmssSSS", Locale.US).format(Date())
            val folder = File(fragment.requireContext().filesDir, "Doc-$stamp")
            folder.mkdirs()
            fragment.getImageViewModel().images.forEachIndexed { index, page ->
                val target = File(folder, String.format(Locale.US, "%03d.jpg", index + 1))
                if (!page.file.renameTo(target)) {
                    page.file.copyTo(target, true)
                    page.file.delete()
                }
            }
            folder
        }
        importFileCoroutine(fragment, folder.absolutePath)
    }
}
