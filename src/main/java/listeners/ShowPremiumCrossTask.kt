package listeners

import android.view.View
import app.binding.WeeklyPremiumBinding
import app.dashboard.util.AppPrefs
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragment
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragmentTrial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The weekly screen's close button: shown after IconTime ms (see showCross). */
class ShowPremiumCrossTask(private val fragment: NewPremiumFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showCross { fragment.binding }
}

/** The trial screen's close button, as on the weekly screen. */
class ShowTrialPremiumCrossTask(private val fragment: NewPremiumFragmentTrial, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showCross { fragment.binding }
}

/**
 * Waits IconTime ms (cross_time of the remote config), then shows the left cross when setLeftRight
 * (cross_control) is true, else the right one. Without a view by then nothing is shown.
 */
private suspend fun showCross(binding: () -> WeeklyPremiumBinding?) {
    delay(AppPrefs.preferences!!.getLong("IconTime", 0L))
    val view = binding() ?: return
    val cross = if (AppPrefs.preferences!!.getBoolean("setLeftRight", true)) view.crossLeft else view.crossRight
    cross.visibility = View.VISIBLE
}
