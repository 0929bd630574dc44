// Stand-in for the Pangle SDK's internal snapshot of a tracked view: width, height and alpha.
package com.bytedance.sdk.openadsdk.wvM.JhQ;

public class JhQ {
    public final int width;
    public final int height;
    public final float alpha;

    public JhQ(int width, int height, float alpha) {
        this.width = width;
        this.height = height;
        this.alpha = alpha;
    }
}
