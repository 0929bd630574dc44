/*
 * Load callback for ordinary interstitial loads. A loaded ad is stored in the shared AdStateHolder
 * slot, where the show methods and DelayedAdShower read it. A failure logs the SDK message and
 * clears the slot.
 */
package ads.interstitial;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.state.AdStateHolder;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.i("InterstitialAdClass", "loadInterstitialAdmob:Ad was loaded.");
        AdStateHolder.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.i("InterstitialAdClass", adError.getMessage());
        // A null slot lets the next loadInterstitial call send a new request.
        AdStateHolder.interstitialAd = null;
    }
}
