// Stand-in for the Mobile Ads SDK's bidding-signal callback, called by the mediation adapter copy.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
