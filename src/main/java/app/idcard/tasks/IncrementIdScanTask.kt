package app.idcard.tasks

import app.data.PdfDocument2
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IdCardFragment.incrementIdScanTask(
    pdfDocument: PdfDocument2,
    name: String
) {
    // Only the name changes, and the version goes up by one, so 3 becomes 4.
    val updatedDocument = PdfDocument2(
        pdfDocument.id,
        pdfDocument.fileName,
        name,
        pdfDocument.path,
        pdfDocument.absolutePath,
        pdfDocument.version + 1
    )
    viewModel.updateScanInfo(updatedDocument)
    withContext(Dispatchers.Main) { incrementScanStep(name) }
}
