// Stand-in for the Pangle SDK's internal tracker lookup by id: drops the trackers of one id.
package com.bytedance.sdk.openadsdk.wvM.JhQ;

public final class bqQ {
  private bqQ() {}

  public static void Htx(Integer trackingId) {
    xO.TRACKERS.removeIf(tracker -> trackingId != null && trackingId.equals(tracker.QhF()));
  }
}
