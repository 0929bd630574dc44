/*
 * Creates a new ID-card document for a scan path and publishes it through the view model, then
 * saves and navigates on the main thread. The document gets id 0, the folder's name, the fixed
 * "idScan" tag, the path, the absolute path and 1 as its last argument. LoadIdScanTask wraps this
 * so Java code can launch it.
 */
package app.idcard.tasks

import androidx.lifecycle.viewModelScope
import app.model.PdfDocument
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun IdCardFragment.loadIdScanTask(scanPath: String) {
    // The document's name is its folder's name.
    val fileName = File(scanPath).name
    val file = File(scanPath)
    val pdfDocument = PdfDocument(0, fileName, "idScan", scanPath, file.absolutePath, 1)
    // The publish runs in the view model's scope on IO and nobody waits for it, so
    // savePdfAndNavigateTask below can start before publishScan finishes.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.publishScan(pdfDocument)
    }
    // This runs on the main thread and receives the same File whose absolute path went into the
    // document.
    withContext(Dispatchers.Main) { savePdfAndNavigateTask(file) }
}

/** The insert of a new ID-card document, launched from Java. */
class LoadIdScanTask(
    private val fragment: IdCardFragment, private val scanPath: String, completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.loadIdScanTask(scanPath)
}
