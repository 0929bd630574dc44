// Stand-in for the Pangle SDK's internal timed view tracker, the other kind that Htx.JhQ(...) builds.
package com.bytedance.sdk.openadsdk.wvM.JhQ;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.KT;

public class fyV extends Htx {

  public fyV(Integer trackingId, View view, KT adModel, int sourceType) {
    super(trackingId, view, adModel, 1000, sourceType);
  }

  @Override
  public void Htx(int event) {}

  @Override
  public int Mv() {
    return 100;
  }

  @Override
  public boolean gn() {
    View view = JhQ != null ? JhQ.get() : null;
    return view != null && Mv.JhQ(view, true, Htx.yh());
  }
}
