package billing;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import app.core.CallbackDispatcher;

import factory.BillingClientFactory;

import purchases.PurchaseHistoryListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs two subscription queries after billing setup. Holds the context for the purchase listener
 * and the task given to the product details callback.
 */
public final class BillingProductChecker implements BillingClientStateListener {

    public final Context context;

    public final Callable productQueryTask;

    /**
     * The factory is stored as the Callable that each ProductDetailsCallback receives.
     */
    public BillingProductChecker(Context context, BillingClientFactory createProductQueryTask) {
        productQueryTask = createProductQueryTask;
        this.context = context;
    }

    /**
     * Handles the billing setup and, when it succeeded, runs two queries on the billing client held by
     * `BillingClientHolder`:
     * - The "subs" product type, reported to a `PurchaseHistoryListener`.
     * - The product details of the Weekly and Weekly2 subscriptions, reported to a
     *   `ProductDetailsCallback` built from `productQueryTask`.
     * Each query reports an empty result when the client is not ready.
     *
     * @param billingResult The result of the billing setup.
     */
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Any nonzero response code returns here, so neither query runs and no listener or callback is
        // called.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        // The holder is read at call time. When it is null the "subs" query is skipped and the
        // listener is never called.
        BillingClient billingClient = BillingClientHolder.billingClient;
        if (billingClient != null) {
            PurchaseHistoryListener purchaseListener = new PurchaseHistoryListener(context);
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType("subs").build(), purchaseListener);
        }
        // Both weekly product IDs go into a single details request.
        List<QueryProductDetailsParams.Product> listOf = Arrays.asList(BillingClientHolder.productParams("com.fds.scanner.weekly"), BillingClientHolder.productParams("com.fds.scanner.weekly2"));
        // An empty list, or products of more than one type, throw here, before the client is read.
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(listOf).build();
        // The holder is read again, so the details query uses whatever client is held now. A null
        // client skips the query after the list was already validated.
        BillingClient billingClient2 = BillingClientHolder.billingClient;
        if (billingClient2 != null) {
            CallbackDispatcher detailsCallback = new CallbackDispatcher(productQueryTask, 17);
            billingClient2.queryProductDetailsAsync(queryProductDetailsParams, detailsCallback);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
