/*
 * Static entry points for loading and showing the single AdMob interstitial cached in
 * AdStateHolder. The load methods do nothing for purchased apps, for an empty or "0" ad id, or
 * when an ad is already cached. Otherwise they pass the result to InterstitialLoadCallback or
 * SplashLoadCallback. The show methods either make the loading layout visible and post a
 * DelayedAdShower to the main looper, or call the AdResultCallback at once so the caller's flow
 * goes on. showAdWithCounter counts calls to decide which of them reach showAd.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.state.AdStateHolder;
import app.dashboard.util.AppPrefs;
import app.util.AppHelper;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class InterstitialAdHelper {

    /**
     * Starts an AdMob load for adIdLoad. The loaded ad reaches AdStateHolder.interstitialAd
     * through InterstitialLoadCallback, and nothing is returned or reported to the caller.
     */
    public static void loadInterstitial(Activity activity, String adIdLoad) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppUtils.initPrefHelper(activity);
        if (!AppPrefs.isAppPurchased()) {
            Log.i("InterstitialAdClass", "loadInterstitialAdmob: ID " + adIdLoad);

            // An empty id or the literal "0" ends the call without a request.
            if (adIdLoad.length() == 0 || Intrinsics.areEqual(adIdLoad, "0")) {
                return;
            }
            // Only one ad is cached at a time, and a new load is skipped until
            // onAdShowedFullScreenContent clears the slot or a failed load leaves it null.
            if (AdStateHolder.interstitialAd != null) {
                Log.i("InterstitialAdClass", "loadInterstitialAdmob: return");
                return;
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
            InterstitialAd.load(activity, adIdLoad, adRequest, new InterstitialLoadCallback());
        }
    }

    /**
     * Same guards as loadInterstitial, but the result goes to SplashLoadCallback, which also calls
     * back into listener when the load succeeds. When any guard returns early, listener hears
     * nothing.
     */
    public static void loadAdWithListener(Activity activity, String adUnitId, AdLoadListener listener) {
        // A null listener throws here, before the purchase check.
        Intrinsics.checkNotNullParameter(listener, "onLoad");
        AppUtils.initPrefHelper(activity);
        if (!AppPrefs.isAppPurchased()) {
            Log.i("InterstitialAdClass", "loadInterstitialAdmob: ID " + adUnitId);

            if (adUnitId.length() == 0 || Intrinsics.areEqual(adUnitId, "0")) {
                return;
            }

            if (AdStateHolder.interstitialAd != null) {
                Log.i("InterstitialAdClass", "loadInterstitialAdmob: return");
                return;
            }

            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");

            InterstitialAd.load(activity, adUnitId, adRequest, new SplashLoadCallback(listener));

        }
    }

    /**
     * Counts calls and only some of them reach showAd. Every path that doesn't call showAd passes
     * adIdShow to cb at once. For example, with FirstAD and ADCounter both at the default 3,
     * firstAdCounter at 4 and adCounter at 1: the next call raises adCounter to 2 and
     * firstAdCounter to 5 and skips the ad. The call after that raises adCounter to 3. The third
     * call matches ADCounter, calls showAd and resets adCounter to 1, so after the first ad every
     * third call tries to show one.
     */
    public static void showAdWithCounter(Activity activity, ConstraintLayout adLoadingLayout, AdResultCallback cb, String adIdShow) {
        AppUtils.initPrefHelper(activity);

        if (!AppPrefs.isAppPurchased()) {
            Log.i("InterstitialAdClass", "showAdCounter: 001 " + AdStateHolder.firstAdCounter);

            AppUtils.initPrefHelper(activity);
            SharedPreferences pref = AppPrefs.preferences;
            Intrinsics.checkNotNull(pref);
            Log.i("InterstitialAdClass", "showAdCounter: 001 " + pref.getInt("FirstAD", 3));
            if (AppHelper.isNetworkAvailable(activity)) {
                AppUtils.initPrefHelper(activity);
                SharedPreferences pref2 = AppPrefs.preferences;
                Intrinsics.checkNotNull(pref2);
                // First-ad check: the call on which firstAdCounter equals FirstAD (default 3)
                // shows an ad and moves the counter past it.
                if (pref2.getInt("FirstAD", 3) == AdStateHolder.firstAdCounter) {
                    showAd(activity, adLoadingLayout, cb, adIdShow);

                    AdStateHolder.firstAdCounter++;

                } else {
                    AppUtils.initPrefHelper(activity);
                    SharedPreferences pref3 = AppPrefs.preferences;
                    Intrinsics.checkNotNull(pref3);
                    // Periodic check, reached only when the first-ad check fails. When adCounter
                    // equals ADCounter (default 3), an ad is shown and adCounter starts again at
                    // 1, while firstAdCounter stays unchanged.
                    if (pref3.getInt("ADCounter", 3) == AdStateHolder.adCounter) {

                        showAd(activity, adLoadingLayout, cb, adIdShow);

                        AdStateHolder.adCounter = 1;
                    } else {
                        int firstAdCount = AdStateHolder.firstAdCounter;

                        AppUtils.initPrefHelper(activity);
                        SharedPreferences pref4 = AppPrefs.preferences;
                        Intrinsics.checkNotNull(pref4);
                        // adCounter advances only once firstAdCounter is past FirstAD, so calls
                        // before the first ad don't count toward the periodic one.
                        if (firstAdCount > pref4.getInt("FirstAD", 3)) {
                            AdStateHolder.adCounter++;
                        }
                        AdStateHolder.firstAdCounter++;

                        if (cb != null) {
                            cb.onResult(adIdShow);
                        }

                    }
                }
            } else {
                Log.i("InterstitialAdClass", "showAdCounter: 002");

                if (cb != null) {
                    cb.onResult(adIdShow);
                }

            }
        } else {
            Log.i("InterstitialAdClass", "showAdCounter: 003");

            if (cb != null) {
                cb.onResult(adIdShow);
            }

        }
    }

    /**
     * Splash variant, which shows only while adShownOnce is false, the network is available and an
     * ad is already cached. Every other path passes "Splash" to cb at once.
     */
    public static void showSplashAd(Activity activity, ConstraintLayout adLoadingLayout, AdResultCallback cb) {
        try {
            boolean adCached = true;
            if (AppHelper.isNetworkAvailable(activity)) {
                if (!AdStateHolder.adShownOnce) {
                    if (AdStateHolder.interstitialAd == null) {
                        adCached = false;
                    }
                    if (adCached) {
                        adLoadingLayout.setVisibility(View.VISIBLE);

                        // Stage 1 starts the four-check retry chain, whose second wait is 3000 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdShower(adLoadingLayout, activity, cb, "Splash", 1),
                                1500
                        );
                    } else {

                        if (cb != null) {
                            cb.onResult("Splash");
                        }

                    }
                } else {

                    if (cb != null) {
                        cb.onResult("Splash");
                    }

                }
            } else {

                if (cb != null) {
                    cb.onResult("Splash");
                }

            }
        } catch (Exception e) {
            // An exception here is only printed, and cb is not called from this catch.
            e.printStackTrace();
        }
    }

    /**
     * Shows the cached ad after 1.5 s with the loading layout visible. With no network or no
     * cached ad, cb gets result at once.
     */
    public static void showAd(Activity activity, ConstraintLayout adLoadingLayout, AdResultCallback cb, String result) {
        try {
            if (AppHelper.isNetworkAvailable(activity)) {

                // With no cached ad there is nothing to wait for, so the loading layout is never
                // made visible.
                if (AdStateHolder.interstitialAd == null) {
                    if (cb != null) {
                        cb.onResult(result);
                    }

                    return;
                }
                adLoadingLayout.setVisibility(View.VISIBLE);
                // Stage 0 allows five checks, 1500 ms apart, before the chain gives up.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdShower(adLoadingLayout, activity, cb, result, 0),
                         1500);

            } else {

                if (cb != null) {
                    cb.onResult(result);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
