/*
 * Reacts to the full-screen lifecycle of a shown interstitial by updating the shared flags in
 * AdStateHolder. When the ad shows, the cached ad is cleared and adShownOnce is set. On dismissal
 * or a failure to show, isShowingAd is cleared and, except for the "Splash" placement, a new load
 * starts with the ad id stored under setCounterInterstitial. An impression passes callback and
 * placement on after a delay, and a failure to show calls callback directly.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.state.AdStateHolder;
import app.dashboard.util.AppPrefs;
import app.dispatch.TaskDispatcher;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    /**
     * Compared with "Splash" to decide whether to reload, and also passed back to callback.
     */
    public final String placement;
    public final Activity activity;
    public final AdResultCallback callback;

    public InterstitialFullScreenCallback(Activity activity, AdResultCallback callback, String placement) {
        this.placement = placement;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdStateHolder.isShowingAd = false;
        if (!Intrinsics.areEqual(placement, "Splash")) {
            Activity activity = this.activity;
            AppUtils.initPrefHelper(activity);
            SharedPreferences pref = AppPrefs.preferences;
            Intrinsics.checkNotNull(pref);
            // The id is read from preferences at the moment of dismissal; the empty default makes
            // loadInterstitial return without a request.
            String adIdLoad = pref.getString("setCounterInterstitial", "");
            if (adIdLoad != null) {
                InterstitialAdHelper.loadInterstitial(activity, adIdLoad);
            }
        }
        Log.i("InterstitialAdClass", "loadInterstitialAdmob:Ad was dismissed.");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // callback and placement go to TaskDispatcher 100 ms after the impression. Dismissal itself
        // never calls callback.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(28, callback, placement), 100);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdStateHolder.isShowingAd = true;
        Log.i("InterstitialAdClass", "loadInterstitialAdmob:Ad showed fullscreen content.");
        // Clearing the slot here, and not on dismiss, lets the already-cached guard in
        // loadInterstitial pass for the next load.
        AdStateHolder.interstitialAd = null;
        // Once set, this makes later showSplashAd calls go straight to the callback.
        AdStateHolder.adShownOnce = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.i("InterstitialAdClass", "loadInterstitialAdmob:Ad failed to show.");
        AdStateHolder.isShowingAd = false;
        if (!Intrinsics.areEqual(placement, "Splash")) {
            Activity activity = this.activity;
            AppUtils.initPrefHelper(activity);
            SharedPreferences pref = AppPrefs.preferences;
            Intrinsics.checkNotNull(pref);
            String adIdLoad = pref.getString("setCounterInterstitial", "");
            if (adIdLoad != null) {
                InterstitialAdHelper.loadInterstitial(activity, adIdLoad);
            }
        }
        // This is the only path in this class that calls callback directly; otherwise it reaches
        // TaskDispatcher after an impression.
        if (callback != null) {
            callback.onResult(placement);

        }
    }
}
