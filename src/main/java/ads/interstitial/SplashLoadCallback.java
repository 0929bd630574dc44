/*
 * Load callback for the splash screen. On success it stores the ad in the shared slot as
 * InterstitialLoadCallback does, then hides the splash progress bar and asks SplashFragment to
 * show the ad or move on. On failure it only logs and clears the slot, without calling the
 * fragment.
 */
package ads.interstitial;

import android.util.Log;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.state.AdStateHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SplashLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Must be a SplashFragment at runtime, because onAdLoaded casts it and throws
     * ClassCastException for any other AdLoadListener.
     */
    public final AdLoadListener fragment;

    public SplashLoadCallback(AdLoadListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.i("InterstitialAdClass", "loadInterstitialAdmob:Ad was loaded.");
        AdStateHolder.interstitialAd = interstitialAd;
        SplashFragment splashFragment = (SplashFragment) fragment;
        View progressBar = splashFragment.binding != null ? splashFragment.binding.progressBar : null;
        if (progressBar != null) {
            // INVISIBLE keeps the view's layout space. If binding is null the hide is skipped, but
            // showSplashAdOrProceed still runs.
            progressBar.setVisibility(View.INVISIBLE);
        }

        // Called after the slot is filled, so the fragment sees the new ad when it decides whether
        // to show it.
        splashFragment.showSplashAdOrProceed();

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.i("InterstitialAdClass", adError.getMessage());
        AdStateHolder.interstitialAd = null;
    }
}
