// Stand-in for the Pangle SDK's internal visibility check of a tracked view.
package com.bytedance.sdk.openadsdk.wvM.JhQ;

import android.graphics.Rect;
import android.view.View;

public final class Mv {
  private Mv() {}

  // Whether the view is shown with at least the given percentage of its area on screen.
  public static boolean JhQ(View view, boolean largeView, int minVisiblePercent) {
    Rect rect = new Rect();
    if (!view.isShown() || !view.getGlobalVisibleRect(rect)) {
      return false;
    }
    long area = (long) view.getWidth() * view.getHeight();
    long visible = (long) rect.width() * rect.height();
    return area > 0 && visible * 100 >= area * minVisiblePercent;
  }
}
