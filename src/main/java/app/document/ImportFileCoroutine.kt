/*
 * Builds a PdfDocument from a file path and publishes it through the document view model on an IO
 * coroutine, then runs the PDF export on the main thread; the publish is launched without being
 * awaited, so the two steps may overlap.
 */
package app.document

import androidx.lifecycle.viewModelScope
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment
import app.model.PdfDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

suspend fun importFileCoroutine(fragment: DocumentFragment, path: String) {

    // The document's name is its folder's name.
    val fileName = File(path).name
    val file = File(path)
    val absolutePath = file.absolutePath
    // Position is the current image count, e.g. 3 loaded images give 3.
    val position = fragment.getImageViewModel().images.size

    val document = PdfDocument(0, fileName, "", path, absolutePath, position)

    val viewModel = fragment.documentViewModel
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.publishScan(document)
    }

    withContext(Dispatchers.Main) {
        PdfExportCoroutine(fragment, file, null).invokeSuspend(Unit)
    }
}
