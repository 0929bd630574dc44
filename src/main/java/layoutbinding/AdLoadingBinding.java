package layoutbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One binding class for two includes of the PDF screen: ad_loading (the overlay shown while an
 * interstitial loads; only root) and toolbar_generate_pdf (back and save buttons and the title).
 */
public final class AdLoadingBinding {
  public final ConstraintLayout root;

  public final ImageView backBtn;

  public final ImageView savePdf;

  public final TextView titleText;

  /** The title, under the name the document callback reads. */
  public final TextView fileNameText;

  public AdLoadingBinding(ConstraintLayout root, ImageView backBtn, ImageView savePdf, TextView titleText) {
    this.root = root;
    this.backBtn = backBtn;
    this.savePdf = savePdf;
    this.titleText = titleText;
    this.fileNameText = titleText;
  }

  /** The ad_loading include's own root is the overlay, so there is nothing inside to look up. */
  public static AdLoadingBinding bind(View rootView) {
    return new AdLoadingBinding((ConstraintLayout) rootView, null, null, null);
  }
}
