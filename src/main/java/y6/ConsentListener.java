package y6;

import android.app.Activity;
import android.util.Log;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;

import java.util.Arrays;

import app.model2.ConsentUpdateFailureListener;
import app.model2.ConsentUpdateSuccessListener;
import app.model2.Intrinsics;
import app.model2.TitledCode;

/**
 * Handles the outcome of the consent information update on the splash screen.
 */
public final class ConsentListener implements ConsentUpdateFailureListener, ConsentUpdateSuccessListener {

    public final SplashFragment fragment;

    public ConsentListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public final void onConsentInfoUpdateFailure(TitledCode formError) {
        SplashFragment splashFragment = this.fragment;
        // A failed update does not block ads; loading starts before the error is logged.
        splashFragment.loadAd();
        String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.code), formError.title}, 2));
        Log.i("callFrom", message);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        SplashFragment splashFragment = this.fragment;
        Activity activity = splashFragment.activity;
        // Throws if the fragment's activity has not been assigned yet.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        ConsentFormCallback callback = new ConsentFormCallback(splashFragment);
        // When ads may already be requested, the form step is skipped and the callback runs with
        // no error.
        if (zza.zza(activity).zzb().canRequestAds()) {
            callback.loadAdsIfAllowed(null);
        } else {
            zzbn formLoader = zza.zza(activity).zzc();
            zzcr.zza();
            formLoader.zzb(new zzbl(activity, callback), new zzbm(callback));
        }
    }
}
