package billing;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import billingclient.BillingClientImpl;
import billingclient.BillingEventFactory;
import billingclient.BillingResponses;
import billingclient.BillingResult;
import billingclient.ProductDetailsRunnable;
import billingclient.QueryProductDetailsParams;
import billingclient.SubscriptionProduct;

import billingholder.BillingClientHolder;

import billingparams.QueryProductDetailsParamsBuilder;

import callbacks.ProductDetailsCallback;

import app.model2.Intrinsics;

import factory.BillingClientFactory;

import lists.AdStateHolder;

import purchases.PurchaseHistoryListener;

import runnables.TimeoutRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs two subscription queries after billing setup. Holds the context for the purchase listener
 * and the task given to the product details callback.
 */
public final class BillingProductChecker {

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
     * Each query reports an empty result when the client is not ready, the request is not supported,
     * or the request could not be started.
     *
     * @param billingResult The result of the billing setup.
     */
    public final void handleBillingResult(BillingResult billingResult) {
        Intrinsics.i(billingResult, "billingResult");
        // Any nonzero code in a returns here, so neither query runs and no listener or callback is
        // called.
        if (billingResult.a != 0) {
            return;
        }
        // The holder is read at call time. When it is null the "subs" query is skipped and the
        // listener is never called.
        BillingClientImpl billingClient = BillingClientHolder.client;
        if (billingClient != null) {
            PurchaseHistoryListener purchaseListener = new PurchaseHistoryListener(context);
            // Each failure branch passes the error result and an empty list to the listener.
            if (!billingClient.a()) {
                BillingResult notReady = BillingResponses.NOT_READY;
                billingClient.g(BillingEventFactory.create(2, 9, notReady));
                purchaseListener.onPurchasesResult(notReady, zzai.zzk());
            } else if (TextUtils.isEmpty("subs")) {
                zzb.zzk("BillingClient", "Please provide a valid product type.");
                BillingResult invalidType = BillingResponses.INVALID_PRODUCT_TYPE;
                billingClient.g(BillingEventFactory.create(50, 9, invalidType));
                purchaseListener.onPurchasesResult(invalidType, zzai.zzk());
            } else if (billingClient.f(new ProductDetailsRunnable(billingClient, "subs", purchaseListener, 1), 30000L, new TimeoutRunnable(billingClient, purchaseListener, 15), billingClient.b()) == null) {
                // Reached when f returns null. The listener then gets the result from d together
                // with an empty list.
                BillingResult connectionResult = billingClient.d();
                billingClient.g(BillingEventFactory.create(25, 9, connectionResult));
                purchaseListener.onPurchasesResult(connectionResult, zzai.zzk());
            }
        }
        // Both weekly product IDs go into a single details request.
        List<SubscriptionProduct> listOf = AdStateHolder.listOf(new SubscriptionProduct[]{BillingClientHolder.productParams("com.fds.scanner.weekly"), BillingClientHolder.productParams("com.fds.scanner.weekly2")});
        QueryProductDetailsParamsBuilder queryProductDetailsParamsBuilder = new QueryProductDetailsParamsBuilder();
        // This runs before the client is read, so an empty list throws even when no client exists.
        if (listOf.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Entries of type play_pass_subs are left out of the type check. For example, "subs" plus
        // "play_pass_subs" gives a set of size 1 and passes, while two different other types give
        // size 2 and throw.
        HashSet hashSet = new HashSet();
        for (SubscriptionProduct product : listOf) {
            if (!"play_pass_subs".equals(product.productType)) {
                hashSet.add(product.productType);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        queryProductDetailsParamsBuilder.productList = zzai.zzj(listOf);
        QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(queryProductDetailsParamsBuilder);
        // The holder is read again, so the details query uses whatever client is held now. A null
        // client skips the query after the list was already validated.
        BillingClientImpl billingClient2 = BillingClientHolder.client;
        if (billingClient2 != null) {
            ProductDetailsCallback detailsCallback = new ProductDetailsCallback(productQueryTask, 17);
            if (!billingClient2.a()) {
                billingClient2.g(BillingEventFactory.create(2, 7, BillingResponses.NOT_READY));
                detailsCallback.onResult(new ArrayList<>());
            } else if (!billingClient2.p) {
                // Reached when p is false. Like the other failure branches, it hands the callback
                // a new empty list, never null.
                zzb.zzk("BillingClient", "Querying product details is not supported.");
                billingClient2.g(BillingEventFactory.create(20, 7, BillingResponses.NOT_SUPPORTED));
                detailsCallback.onResult(new ArrayList<>());
            } else if (billingClient2.f(new ProductDetailsRunnable(billingClient2, queryProductDetailsParams, detailsCallback, 0), 30000L, new TimeoutRunnable(billingClient2, detailsCallback, 16), billingClient2.b()) == null) {
                // A null return from f reports the result from d and an empty list.
                billingClient2.g(BillingEventFactory.create(25, 7, billingClient2.d()));
                detailsCallback.onResult(new ArrayList<>());
            }
        }
    }
}
