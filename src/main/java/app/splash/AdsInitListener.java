/*
 * Receives the Mobile Ads initialization status and ignores it, so completion triggers no work and
 * no error handling.
 */
package app.splash;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    // Nothing is done once initialization completes.
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
