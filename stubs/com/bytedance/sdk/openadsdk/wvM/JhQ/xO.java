// Stand-in for the Pangle SDK's internal registry of active view trackers.
package com.bytedance.sdk.openadsdk.wvM.JhQ;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class xO {
  static final Set<Htx> TRACKERS = new CopyOnWriteArraySet<>();

  private xO() {}

  public static void JhQ(Htx tracker) {
    TRACKERS.add(tracker);
  }

  public static void Htx(Htx tracker) {
    TRACKERS.remove(tracker);
  }
}
