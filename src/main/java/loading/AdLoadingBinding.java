package loading;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the ad_loading include: the full-screen overlay shown while an interstitial loads.
 * Its root is handed to the interstitial helpers, which show and hide it.
 */
public final class AdLoadingBinding {
  public final ConstraintLayout root;

  /** The same overlay, under the name the gallery screen reads. */
  public final ConstraintLayout adContainer;

  public AdLoadingBinding(ConstraintLayout root) {
    this.root = root;
    this.adContainer = root;
  }

  /** The include's own root is the overlay, so there is nothing inside to look up. */
  public static AdLoadingBinding bind(View rootView) {
    return new AdLoadingBinding((ConstraintLayout) rootView);
  }
}
