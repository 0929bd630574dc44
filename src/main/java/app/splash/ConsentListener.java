/*
 * Handles the User Messaging Platform consent-info update for the splash fragment. On failure it
 * starts ads anyway and logs the error code and message. On success it either goes straight to the
 * dismissal callback when ads may already be requested, or asks the platform to show the consent
 * form if required, with the same callback handling the form's closing.
 */
package app.splash;

import android.app.Activity;
import android.util.Log;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;


public final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final SplashFragment fragment;

    public ConsentListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        SplashFragment splashFragment = this.fragment;
        // Ads start before the log line, so a failed consent update never holds back ad loading.
        splashFragment.initAds();
        String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
        Log.i("callFrom", message);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        SplashFragment splashFragment = this.fragment;
        Activity activity = splashFragment.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        ConsentFormCallback callback = new ConsentFormCallback(splashFragment);
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            // Passing null takes the callback's no-error path, which then checks the fragment's
            // consentInformation.
            callback.onConsentFormDismissed(null);
        } else {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback);
        }
    }
}
