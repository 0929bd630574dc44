package app.document

import androidx.lifecycle.viewModelScope
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment
import app.model.PdfDocument
import app.viewmodel.publishScanCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

suspend fun importFileCoroutine(fragment: DocumentFragment, path: String) {

    // Throws StringIndexOutOfBoundsException if the path is shorter than 110 characters.
    val fileName = path.substring(110)
    val file = File(path)
    val filePath = path
    val fileUri = file.absolutePath
    val position = DocumentFragment.DEFAULT_POSITION
    // The current item count places the new page after the existing ones.
    val pageId = fragment.imageViewModel.items.size

    val pdf = PdfDocument(0, fileName, "", filePath, fileUri, pageId)

    val viewModel = fragment.viewModel
    // Publishing is not awaited, so the export below may run before it finishes.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.publishScanCoroutine(pdf)
    }

    withContext(Dispatchers.Main) {
        pdfExportCoroutine(fragment, file)
    }
}
