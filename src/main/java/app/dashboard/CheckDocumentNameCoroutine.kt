/*
 * Renames a document from the rename dialog unless another stored document already has the
 * requested name. checkDocumentName does the lookup and the update on the caller's dispatcher. It
 * then switches to the main thread either to dismiss the dialog or to show the name-taken message.
 * CheckDocumentNameCoroutine wraps it as a coroutine body so Java code can launch it.
 */
package app.dashboard

import android.app.Dialog
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.PdfDocument

suspend fun DashboardFragment.checkDocumentName(
    newName: String?,
    d: PdfDocument,
    dialog: Dialog
) {
    // name of a stored document that already uses the new name, if any
    val queryResult = database!!.getDocumentDao().getDocumentName(newName)
    // Only an exact match with newName blocks the rename; any other lookup result counts as a free
    // name and keeps the dialog's other fields.
    if (queryResult != newName) {
        val clickedItem = PdfDocument(d.id, newName, d.type, d.path, d.size, d.date)
        viewModel.updateDocument(clickedItem)
        withContext(Dispatchers.Main)
        {
            dismissDialogAction(dialog)
        }
    } else {
        withContext(Dispatchers.Main)
        {
            existMessageAction()
        }
    }
}

private fun DashboardFragment.dismissDialogAction(dialog: Dialog) {
    DismissDialogAction(dialog, null).invoke(null, null)
}

private fun DashboardFragment.existMessageAction() {
    ExistMessageAction(this, null).invoke(null, null)
}

/** The rename dialog's save action, launched from Java. */
class CheckDocumentNameCoroutine(
    private val fragment: DashboardFragment, private val newName: String?, private val d: PdfDocument,
    private val dialog: Dialog, completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.checkDocumentName(newName, d, dialog)
}
