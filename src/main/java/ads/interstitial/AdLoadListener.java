package ads.interstitial;

/** Whoever waits for the splash interstitial to load: SplashLoadCallback hands the loaded ad to it. */
public interface AdLoadListener {
}
