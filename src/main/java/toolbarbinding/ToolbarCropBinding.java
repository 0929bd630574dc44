/*
 * Gives the crop toolbar's back button, premium icon and title, either found by id through bind or
 * passed straight to the constructor.
 */
package toolbarbinding;

import static app.binding.RequiredView.require;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

/** Binding of the toolbar_crop include: back button, title and premium icon. */
public final class ToolbarCropBinding {
  /**
   * Kept as a plain View, so bind needs no cast on the include root.
   */
  public final View root;

  public final ImageView ibTakeFrgImage;

  public final ImageView premium;

  public final TextView tvTitle;

  public ToolbarCropBinding(View root, ImageView ibTakeFrgImage, ImageView premium, TextView tvTitle) {
    this.root = root;
    this.ibTakeFrgImage = ibTakeFrgImage;
    this.premium = premium;
    this.tvTitle = tvTitle;
  }

  public static ToolbarCropBinding bind(View rootView) {
    // Each child is fetched from the include root by its id, and the field names match those ids.
    return new ToolbarCropBinding(rootView, require(rootView, R.id.ibTakeFrgImage),
        require(rootView, R.id.premium), require(rootView, R.id.tvTitle));
  }
}
