package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.List;

import app.core.CallbackDispatcher;
import factory.BillingClientFactory;

/** The app's billing client and the two weekly subscriptions' details once fetched. */
public final class BillingClientHolder {

    public static BillingClient billingClient;
    public static ProductDetails weeklyProduct;
    public static ProductDetails weekly2Product;

    private BillingClientHolder() {
    }

    /** Connects a billing client for the activity; once set up, purchases and details are queried and the task runs. */
    public static void runWithActivity(Activity activity, BillingClientFactory task) {
        billingClient = BillingClient.newBuilder(activity).setListener(new CallbackDispatcher(activity, 19))
                .enablePendingPurchases().build();
        billingClient.startConnection(new BillingProductChecker(activity, task));
    }

    /** Starts the store's purchase flow for the subscription's first offer; the outcome reaches the client's listener. */
    public static void launchBilling(Activity activity, ProductDetails details) {
        BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken()).build();
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(product)).build());
    }

    public static QueryProductDetailsParams.Product productParams(String productId) {
        return QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS).build();
    }

    /** The subscription's first price, as the store formats it; "" before the details are fetched. */
    public static String formatPrice(ProductDetails details) {
        List<ProductDetails.PricingPhase> phases = pricingPhases(details);
        return phases.isEmpty() ? "" : phases.get(0).getFormattedPrice();
    }

    /** The price that follows the free trial: the last pricing phase. */
    public static String formatTrialPrice(ProductDetails details) {
        List<ProductDetails.PricingPhase> phases = pricingPhases(details);
        return phases.isEmpty() ? "" : phases.get(phases.size() - 1).getFormattedPrice();
    }

    /** The free trial's length from its billing period (P3D: "3 Days"); "" when the offer has no trial phase. */
    public static String getTrialPeriod(ProductDetails details) {
        List<ProductDetails.PricingPhase> phases = pricingPhases(details);
        if (phases.size() < 2) {
            return "";
        }
        String period = phases.get(0).getBillingPeriod();
        int count = Integer.parseInt(period.substring(1, period.length() - 1));
        char unit = period.charAt(period.length() - 1);
        String name = unit == 'W' ? "Week" : unit == 'M' ? "Month" : unit == 'Y' ? "Year" : "Day";
        return count + " " + name + (count == 1 ? "" : "s");
    }

    private static List<ProductDetails.PricingPhase> pricingPhases(ProductDetails details) {
        if (details == null || details.getSubscriptionOfferDetails() == null || details.getSubscriptionOfferDetails().isEmpty()) {
            return List.of();
        }
        return details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
    }
}
