package app.binding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of fragment_dashboard, the outer screen; DashboardFragment looks its views up itself.
 * dashBoard is the binding of the included dashboard content, read by the Java helpers as
 * searchLayout, content or banner. variant (read also as bindingType) is the layout kind the
 * fragment passes, 3.
 */
public final class DashboardBinding {
  public final RelativeLayout root;

  public final ConstraintLayout adLoading;

  public final ConstraintLayout blankLayout;

  public final BannerBinding dashBoard;

  public final BannerBinding searchLayout;

  public final BannerBinding content;

  public final BannerBinding banner;

  public final RelativeLayout rootLayout;

  public final int variant;

  public final int bindingType;

  public DashboardBinding(RelativeLayout root, ConstraintLayout adLoading,
      ConstraintLayout blankLayout, BannerBinding dashBoard, RelativeLayout rootLayout,
      int variant) {
    this.root = root;
    this.adLoading = adLoading;
    this.blankLayout = blankLayout;
    this.dashBoard = dashBoard;
    this.searchLayout = dashBoard;
    this.content = dashBoard;
    this.banner = dashBoard;
    this.rootLayout = rootLayout;
    this.variant = variant;
    this.bindingType = variant;
  }
}
