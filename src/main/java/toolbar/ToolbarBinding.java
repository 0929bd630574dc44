package toolbar;

import static app.binding.RequiredView.require;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

/**
 * Binding of the toolbar_document include: back (first), the premium entry (second, hidden until
 * shown) and the title (third).
 */
public final class ToolbarBinding {
  public final ConstraintLayout root;

  public final ImageView first;

  public final ImageView second;

  public final TextView third;

  /** back and the title again, under the names the edit screen reads. */
  public final ImageView backButton;

  public final TextView titleText;

  public ToolbarBinding(ConstraintLayout root, ImageView first, ImageView second, TextView third) {
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.backButton = first;
    this.titleText = third;
  }

  public static ToolbarBinding bind(View rootView) {
    return new ToolbarBinding((ConstraintLayout) rootView, require(rootView, R.id.ibTakeFrgImage),
        require(rootView, R.id.premium), require(rootView, R.id.tvTitle));
  }
}
