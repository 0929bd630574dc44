// Stand-in for Play Billing's product details, read from one entry of the stand-in's product file:
// {"productId", "type", "title", "name", "offers": [{"offerToken", "phases": [{"formattedPrice",
// "priceAmountMicros", "priceCurrencyCode", "billingPeriod", "billingCycleCount"}]}]}.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String json, productId, productType, title, name;
    private final List<SubscriptionOfferDetails> offers = new ArrayList<>();

    ProductDetails(JSONObject json) throws JSONException {
        this.json = json.toString();
        productId = json.getString("productId");
        // A missing type falls back to subscription here, while Play Billing rejects an empty
        // product type.
        productType = json.optString("type", BillingClient.ProductType.SUBS);
        // Title and name fall back to the id and the title here, while Play Billing takes the JSON
        // values as they are.
        title = json.optString("title", productId);
        name = json.optString("name", title);
        JSONArray array = json.optJSONArray("offers");
        for (int i = 0; array != null && i < array.length(); i++) offers.add(new SubscriptionOfferDetails(array.getJSONObject(i)));
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    /**
     * Always a list here, empty when no offers are given, while Play Billing returns null for
     * one-time products.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + json + "}";
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            offerToken = json.getString("offerToken");
            pricingPhases = new PricingPhases(json.getJSONArray("phases"));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> phases = new ArrayList<>();

        PricingPhases(JSONArray array) throws JSONException {
            for (int i = 0; i < array.length(); i++) phases.add(new PricingPhase(array.getJSONObject(i)));
        }

        public List<PricingPhase> getPricingPhaseList() {
            return phases;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice, priceCurrencyCode, billingPeriod;
        private final long priceAmountMicros;
        private final int billingCycleCount;

        PricingPhase(JSONObject json) throws JSONException {
            formattedPrice = json.getString("formattedPrice");
            priceAmountMicros = json.getLong("priceAmountMicros");
            priceCurrencyCode = json.getString("priceCurrencyCode");
            billingPeriod = json.getString("billingPeriod");
            billingCycleCount = json.optInt("billingCycleCount", 0);
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getBillingCycleCount() {
            return billingCycleCount;
        }
    }
}
