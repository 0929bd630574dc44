/*
 * Holds the dashboard toolbar's back, premium, search and settings icons and its title as final
 * fields, set once.
 */
package toolbar;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the toolbar_dashboard include; DashboardFragment looks its views up itself. */
public final class DashboardToolbarBinding {
  public final ConstraintLayout root;

  public final ImageView backBtn;

  public final ImageView premium;

  public final ImageView searchBtn;

  public final ImageView setting;

  public final TextView titlext;

  /**
   * Stores each argument as given, with no lookup or null check, so the caller must find every
   * view beforehand.
   */
  public DashboardToolbarBinding(ConstraintLayout root, ImageView backBtn, ImageView premium,
      ImageView searchBtn, ImageView setting, TextView titlext) {
    this.root = root;
    this.backBtn = backBtn;
    this.premium = premium;
    this.searchBtn = searchBtn;
    this.setting = setting;
    this.titlext = titlext;
  }
}
