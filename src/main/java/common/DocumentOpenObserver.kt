package common

import androidx.core.os.bundleOf
import app.model.PdfDocument
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Opens the document selected on the dashboard in the generate-PDF screen once documentOpened is
 * true. Only while the dashboard is the current, visible destination, so a late or repeated value
 * does nothing.
 */
class DocumentOpenObserver(
    kind: Int, private val fragment: DashboardFragment, private val document: PdfDocument
) : (Boolean) -> Unit {

    override fun invoke(opened: Boolean) {
        if (!opened) return
        val navController = NavHostFragment.findNavController(fragment)
        if (navController.currentDestination?.id == R.id.dashboardFragment && fragment.isVisible) {
            try {
                navController.navigate(
                    R.id.generatePdfFragment, bundleOf("parentFilePath" to document.path, "callFrom" to "dash")
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
