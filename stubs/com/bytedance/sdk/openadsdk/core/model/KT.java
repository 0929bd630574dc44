// Stand-in for the Pangle SDK's internal ad model, carried by the view trackers in wvM/JhQ (Htx, gn).
package com.bytedance.sdk.openadsdk.core.model;

public class KT {
    // The share of the view (in percent) that must be on screen to count as visible.
    public int yh() {
        return 50;
    }
}
