package ads.interstitial;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.state.AdStateHolder;
import app.model2.k_2;

/**
 * Load result for ordinary placements; the cached ad is what showAd and DelayedAdShower read
 * later.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        k_2.i(interstitialAd, "interstitialAd");
        Log.i("InterstitialAdClass", "loadInterstitialAdmob:Ad was loaded.");
        AdStateHolder.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        k_2.i(adError, "adError");
        Log.i("InterstitialAdClass", adError.getMessage());
        // Clearing the slot lets the next loadInterstitial call pass its already-cached check and
        // request again.
        AdStateHolder.interstitialAd = null;
    }
}
