/*
 * Applies the fragment's current progress value to the bar and the percent label, then pauses, so
 * repeated calls animate the count. A value of exactly 100 swaps the progress UI out and moves on
 * to the splash ad.
 */
package app.splash

import android.view.View
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment
import kotlinx.coroutines.delay
import app.util.AppHelper
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R

/**
 * Shows progress as a percent; exactly 100 hides the progress UI and shows the splash ad.
 */
suspend fun SplashFragment.splashProgressCoroutine() {
    binding?.progressBar?.progress = progress
    binding?.progressText?.text = "${progress}%"

    if (progress == 100) {
        binding?.progressBar?.visibility = View.INVISIBLE
        binding?.root?.findViewById<View>(R.id.progressLayout)?.visibility = View.GONE
        showSplashAdOrProceed()
    }

    try {
        // Each step pauses 200 ms with a network connection and 80 ms without one, and this also
        // applies at 100.
        delay(if (AppHelper.isNetworkAvailable(activity)) 200 else 80)
    } catch (e: InterruptedException) {
        e.printStackTrace()
    }
}
