/*
 * Saves a page's PdfDocument, rebuilt with a new path, through the document view model, then
 * refreshes the pager on the main thread.
 */
package app.document

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment
import app.model.PdfDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updatePageCoroutine(
    pdfDocument: PdfDocument,
    path: String,
    fragment: DocumentFragment
) {

    val id = pdfDocument.id
    val name = pdfDocument.name
    val folderPath = pdfDocument.path
    val size = pdfDocument.size
    // The current image count plus the document's date field, e.g. 4 images and a date of 10 give
    // 14.
    val position = fragment.getImageViewModel().images.size + pdfDocument.date
    val document = PdfDocument(id, name, path, folderPath, size, position)
    fragment.documentViewModel.updateDocument(document)

    withContext(Dispatchers.Main) {
        refreshPagesCoroutine(fragment, path)
    }
}

/** Shows the pages again after one of them changed. */
fun refreshPagesCoroutine(fragment: DocumentFragment, path: String) {
    // The safe calls make this do nothing while the binding, pager or adapter is null.
    fragment.binding?.photoViewPager?.adapter?.notifyDataSetChanged()
}
