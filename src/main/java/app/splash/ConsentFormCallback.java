/*
 * Runs when the consent form closes. It logs any form error, then starts ad loading through the
 * splash fragment only if consent now allows ad requests. The fragment's consentInformation must
 * already be set, or an UninitializedPropertyAccessException is thrown.
 */
package app.splash;

import android.util.Log;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;


public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final SplashFragment fragment;

    public ConsentFormCallback(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashFragment splashFragment = this.fragment;
        // A null error means the form closed normally, and ConsentListener also calls this with
        // null directly, so logging is skipped then.
        if (formError != null) {
            String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
            Log.i("callFrom", message);
        }
        ConsentInformation consentInformation = splashFragment.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // When ads still cannot be requested, nothing further happens here.
        if (consentInformation.canRequestAds()) {
            Log.i("callFrom", "splashConfigs: ad load 011...");
            splashFragment.initAds();
        }
    }
}
