package documentactions

import androidx.lifecycle.asFlow
import app.document.PdfExportCoroutine
import app.document.importFileCoroutine
import app.document.updatePageCoroutine
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Save: the pages move, in their order, into a new "Doc-" folder (001.jpg, 002.jpg, ...), which
 * importFileCoroutine files as a document before the PDF screen opens. After ADD on a document's
 * PDF screen the pages are already in its folder: its row gets the new page count and its PDF
 * screen opens.
 */
class SaveImageCoroutine(private val fragment: DocumentFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val parent = fragment.arguments?.getString("parentFilePath")
        if (fragment.arguments?.getString("actionKey") == "addImage" && parent != null) {
            val document = fragment.documentViewModel.fileList.asFlow().first().firstOrNull { it.path == parent }
            if (document != null) {
                withContext(Dispatchers.IO) { updatePageCoroutine(document, parent, fragment) }
                PdfExportCoroutine(fragment, File(parent), null).invokeSuspend(Unit)
                return
            }
        }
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
