// Stand-in for the Pangle SDK's bidding-token callback, implemented by the mediation adapter copy in app/holder/TaggedHolder.java.
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
