/*
 * Builds a copy of the given document that takes the passed name in its third constructor slot and
 * raises its date field by one, then passes it to the view model's updateDocument. After that, it
 * switches to the main thread to call incrementScanStep with the same name. IncrementIdScanTask
 * wraps this in a suspend function on a CoroutineScope so Java code can launch it.
 */
package app.idcard.tasks

import app.model.PdfDocument
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IdCardFragment.incrementIdScanTask(
    pdfDocument: PdfDocument,
    name: String
) {
    // The id, name, path and size are copied unchanged, so only the third field and the date
    // differ from the input.
    val updatedDocument = PdfDocument(
        pdfDocument.id,
        pdfDocument.name,
        name,
        pdfDocument.path,
        pdfDocument.size,
        pdfDocument.date + 1
    )
    viewModel.updateDocument(updatedDocument)
    // This runs only after updateDocument has returned.
    withContext(Dispatchers.Main) { incrementScanStep(name) }
}

/** The update of the folder's ID-card document, launched from Java. */
class IncrementIdScanTask(
    private val fragment: IdCardFragment, private val pdfDocument: PdfDocument, private val name: String,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.incrementIdScanTask(pdfDocument, name)
}
