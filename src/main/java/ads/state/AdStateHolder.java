package ads.state;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The interstitial's state for the whole app: the loaded ad and the counters that pace it. */
public final class AdStateHolder {

    public static InterstitialAd interstitialAd;
    public static int firstAdCounter = 1;
    public static int adCounter = 1;
    public static boolean adShownOnce;
    public static boolean isShowingAd;

    private AdStateHolder() {
    }
}
