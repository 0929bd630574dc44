/*
 * Handles two Play Billing callbacks: a successful purchases query rewrites the isAppPurchased
 * preference, while acknowledgement results are only logged.
 */
package purchases;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.dashboard.util.AppPrefs;
import app.util.AppUtils;

/** The owned subscriptions: the app counts as purchased while the store reports one. */
public final class PurchaseHistoryListener implements PurchasesResponseListener, AcknowledgePurchaseResponseListener {

    private final Context context;

    public PurchaseHistoryListener(Context context) {
        this.context = context;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // 0 is the OK response code; any other code leaves the stored flag untouched, keeping the
        // last known state.
        if (billingResult.getResponseCode() == 0) {
            // Must run first, since the next line dereferences AppPrefs.preferences without a null
            // check.
            AppUtils.initPrefHelper(context);
            // Any purchase in the list sets true and an empty list sets false; apply writes
            // asynchronously.
            AppPrefs.preferences.edit().putBoolean("isAppPurchased", !purchases.isEmpty()).apply();
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only the response code is recorded; nothing is retried.
        Log.i("PurchaseHistoryListener", "acknowledge: " + billingResult.getResponseCode());
    }
}
