package y6

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashFragment.splashProgressLoop() {
    // Steps of 2 hit exactly 100 only from an even start; from 0, fifty steps.
    while (retryCount < 100) {
        retryCount += 2
        withContext(Dispatchers.Main) {
            splashProgressCoroutine()
        }
    }
}
