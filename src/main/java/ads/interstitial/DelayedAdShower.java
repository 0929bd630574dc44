/*
 * Main-thread retry task that waits for the shared cached interstitial and then shows it. Each run
 * reads AdStateHolder.interstitialAd. If an ad is set, it hides the loading view, sets
 * isShowingAd, shows the ad over activity and attaches an InterstitialFullScreenCallback that
 * carries callback and adKey. If no ad is set, it posts a new instance with a later stage, until
 * the chain ends and callback receives adKey with no ad shown.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.state.AdStateHolder;

public final class DelayedAdShower implements Runnable {
    /**
     * Position in the retry chain: showAd enters at 0 and showSplashAd at 1.
     */
    public final int stage;
    public final View loadingView;
    public final Activity activity;
    public final AdResultCallback callback;
    public final String adKey;

    public DelayedAdShower(View loadingView, Activity activity, AdResultCallback callback, String adKey, int stage) {
        this.stage = stage;
        this.loadingView = loadingView;
        this.activity = activity;
        this.callback = callback;
        this.adKey = adKey;
    }

    @Override
    public void run() {
        // The slot is read again on every run, so an ad that finished loading during the wait is
        // picked up by the next check.
        if (AdStateHolder.interstitialAd != null) {
            loadingView.setVisibility(View.GONE);
            InterstitialAd ad = AdStateHolder.interstitialAd;
            if (ad != null) {
                AdStateHolder.isShowingAd = true;
                ad.show(activity);
            } else {
                Log.i("InterstitialAdClass", "loadInterstitialAdmob:The interstitial ad wasn't ready yet.");
                if (callback != null) {
                    callback.onResult(adKey);
                }
            }
            InterstitialAd ad2 = AdStateHolder.interstitialAd;
            if (ad2 != null) {
                ad2.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity, callback, adKey));
            }
        } else {
            // Retry a limited number of times; each stage names the next one and its delay.
            int nextStage;
            long delay = 1500L;
            // From stage 0 the checks run as 0, 2, 4, 6, 7, each 1500 ms apart. From stage 1 they
            // run as 1, 3, 5, 8, with gaps of 3000, 1500 and 1500 ms. Both helper methods wait
            // 1500 ms before the first run, so either chain gives up about 7500 ms after the call.
            switch (stage) {
                case 0:
                    nextStage = 2;
                    break;
                case 1:
                    nextStage = 3;
                    delay = 3000L;
                    break;
                case 2:
                    nextStage = 4;
                    break;
                case 3:
                    nextStage = 5;
                    break;
                case 4:
                    nextStage = 6;
                    break;
                case 5:
                    nextStage = 8;
                    break;
                case 6:
                    nextStage = 7;
                    break;
                // Stages 7 and 8, and any value outside 0 to 6, end here.
                default:
                    // Retries exhausted: hide the loader and continue without an ad.
                    loadingView.setVisibility(View.GONE);
                    if (callback != null) {
                        callback.onResult(adKey);
                    }
                    return;
            }
            // Each retry is a fresh object, so this instance's stage never changes, and posting to
            // the main looper keeps the view changes on the UI thread.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdShower(loadingView, activity, callback, adKey, nextStage), delay);
        }
    }
}
