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
    val path1 = pdfDocument.name
    val path2 = pdfDocument.path
    val fpath = pdfDocument.size
    val pageId = DocumentFragment.DEFAULT_POSITION
    // For example, with 3 items and order 2, the page gets position 5.
    val cid = fragment.getImageViewModel().images.size + pdfDocument.date
    // The new path fills the third slot, which the import code leaves empty.
    val pdf = PdfDocument(id, path1, path, path2, fpath, cid)
    fragment.documentViewModel.updateDocument(pdf)

    withContext(Dispatchers.Main) {
        refreshPagesCoroutine(fragment, path)
    }
}

/** Shows the pages again after one of them changed. */
fun refreshPagesCoroutine(fragment: DocumentFragment, path: String) {
    fragment.binding?.photoViewPager?.adapter?.notifyDataSetChanged()
}
