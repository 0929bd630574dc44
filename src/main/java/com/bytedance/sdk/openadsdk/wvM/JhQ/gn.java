/*
 * Non-timer tracker with a fixed 1000 ms duration that ignores events. It decides visibility
 * through Mv.JhQ, passing a cached large-area flag.
 */
package com.bytedance.sdk.openadsdk.wvM.JhQ;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.KT;

public class gn extends Htx {

  /**
   * -1 until the view has a positive size, then 1 for a large view and 0 for a smaller one.
   */
  private int Wz = -1;

  @Override
  public void Htx(int event) {}

  public gn(Integer trackingId, View view, KT adModel, int sourceType) {
    super(trackingId, view, adModel, 1000, sourceType);
    Htx(view);
  }

  private void Htx(View view) {
    if (view == null) return;

    int width = view.getWidth();
    int height = view.getHeight();

    if (width <= 0 || height <= 0) return;

    // For example, 500×485 gives exactly 242500, so Wz becomes 1.
    this.Wz = (width * height >= 242500) ? 1 : 0;
  }

  @Override
  public int Mv() {
    return 100;
  }

  @Override
  public void Wz() {
    super.Wz();
  }

  @Override
  public boolean gn() {
    if (JhQ == null || JhQ.get() == null) return false;

    View view = JhQ.get();
    if (Wz == -1) Htx(view);
    return Mv.JhQ(view, Wz == 1, Htx.yh());
  }
}
