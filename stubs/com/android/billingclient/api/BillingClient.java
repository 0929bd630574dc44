// Stand-in for Play Billing's client: connects at once; product details come from a local JSON file (the
// one named by the system property billing.products.file, else the app's res/raw/billing_products.json);
// nothing is ever paid: purchase queries answer none and a purchase flow answers USER_CANCELED, unless a
// test calls setTestPurchase. Results are posted on the main looper, as the real client delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    /**
     * Static, so every client in the process shares them, and setTestPurchase clears the
     * acknowledged flag.
     */
    private static String testPurchaseProductId;
    private static boolean testPurchaseAcknowledged;
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private BillingClient(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Stand-in only, for a test's own use: makes productId owned (null: nothing owned, the default). */
    public static synchronized void setTestPurchase(String productId) {
        testPurchaseProductId = productId;
        testPurchaseAcknowledged = false;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        BillingResult result = result(BillingResponseCode.OK, "");
        List<ProductDetails> found = new ArrayList<>();
        try {
            if (!ready) {
                result = result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
            } else {
                for (ProductDetails details : readProducts()) {
                    for (QueryProductDetailsParams.Product p : params.productList()) {
                        if (p.productId.equals(details.getProductId()) && p.productType.equals(details.getProductType())) found.add(details);
                    }
                }
            }
        } catch (Exception e) {
            // The file is read on the calling thread, and only the answer is posted.
            result = result(BillingResponseCode.DEVELOPER_ERROR, "Product file: " + e);
        }
        BillingResult answer = result;
        main.post(() -> detailsListener.onProductDetailsResponse(answer, found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        if (!ready) {
            main.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        Purchase purchase = testPurchase();
        if (purchase != null && params.productType.equals(productType(testPurchaseProductId))) owned.add(purchase);
        main.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /** The flow's outcome goes to the PurchasesUpdatedListener: the test purchase if it is this product, else canceled. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        // Only the first product entry is read, and the activity is never used, so no purchase
        // screen is shown.
        String productId = params.productDetailsParamsList().get(0).productDetails.getProductId();
        Purchase purchase = testPurchase();
        if (purchase != null && productId.equals(testPurchaseProductId)) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        } else {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "Canceled"), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        BillingResult answer;
        Purchase purchase = testPurchase();
        if (!ready) {
            answer = result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        } else if (purchase != null && purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
            synchronized (BillingClient.class) {
                testPurchaseAcknowledged = true;
            }
            answer = result(BillingResponseCode.OK, "");
        } else {
            answer = result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
        }
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(answer));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private synchronized Purchase testPurchase() {
        if (testPurchaseProductId == null) return null;
        try {
            JSONObject json = new JSONObject().put("productId", testPurchaseProductId)
                    .put("packageName", context.getPackageName()).put("purchaseState", 0)
                    .put("purchaseToken", "test-token-" + testPurchaseProductId).put("acknowledged", testPurchaseAcknowledged);
            // The signature is empty, where a real purchase comes signed.
            return new Purchase(json.toString(), "");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String productType(String productId) {
        try {
            for (ProductDetails details : readProducts()) {
                if (details.getProductId().equals(productId)) return details.getProductType();
            }
        } catch (Exception e) {
            // No product file: the test purchase is taken for a subscription.
        }
        // An id that the file does not list also ends here, as a subscription.
        return ProductType.SUBS;
    }

    private List<ProductDetails> readProducts() throws Exception {
        String path = System.getProperty("billing.products.file");
        InputStream in;
        if (path != null && !path.isEmpty()) {
            in = new FileInputStream(path);
        } else {
            int id = context.getResources().getIdentifier("billing_products", "raw", context.getPackageName());
            if (id == 0) throw new FileNotFoundException("No res/raw/billing_products.json and no -Dbilling.products.file");
            in = context.getResources().openRawResource(id);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        JSONArray array = new JSONArray(bytes.toString("UTF-8"));
        List<ProductDetails> products = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) products.add(new ProductDetails(array.getJSONObject(i)));
        return products;
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Has no effect here, where the real call turns on pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(this);
        }
    }
}
