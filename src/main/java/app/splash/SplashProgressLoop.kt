/*
 * Advances splash progress in steps of 2 and renders each step on the main thread until the value
 * reaches 100; SplashProgressLoop wraps the loop as a coroutine body.
 */
package app.splash

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashFragment.splashProgressLoop() {
    // Starting from 0, this takes 50 steps, which is roughly 10 s online or 4 s offline once each
    // render's delay is counted.
    while (progress < 100) {
        progress += 2
        withContext(Dispatchers.Main) {
            splashProgressCoroutine()
        }
    }
}

/** Runs splashProgressLoop as a coroutine body for SplashFragment.initAds. */
class SplashProgressLoop(private val fragment: SplashFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.splashProgressLoop()
}
