package purchases;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import app.dashboard.util.AppPrefs;
import app.util.AppUtils;

/** Hears how acknowledging a purchase went; an acknowledged purchase keeps the app marked as bought. */
public final class PurchaseHistoryListener implements AcknowledgePurchaseResponseListener {

    public final Context context;

    public PurchaseHistoryListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.d("PurchaseHistory", "acknowledgePurchase: " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AppUtils.initPrefHelper(context);
            AppPrefs.preferences.edit().putBoolean("isAppPurchased", true).apply();
        }
    }
}
