// Stand-in for the Pangle SDK's internal impression reporter: logs the shown ad's view snapshot.
package com.bytedance.sdk.openadsdk.wvM.JhQ;

import android.util.Log;

import com.bytedance.sdk.openadsdk.core.model.KT;

public final class Wz {
  private Wz() {}

  public static void JhQ(KT adModel, JhQ snapshot, int source) {
    Log.d("Pangle", "impression " + snapshot.width + "x" + snapshot.height + " alpha " + snapshot.alpha + " source " + source);
  }
}
