package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

/** The app's Play Billing state: the connected client and the two weekly subscriptions' details. */
public final class BillingClientHolder {

    public static BillingClient billingClient;

    /** Details of "com.fds.scanner.weekly", once the product query has answered. */
    public static ProductDetails weeklyProduct;

    /** Details of "com.fds.scanner.weekly2", once the product query has answered. */
    public static ProductDetails weekly2Product;

    private BillingClientHolder() {
    }
}
