package layouts;

import static app.binding.RequiredView.require;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

/**
 * Binding of the toolbar_gallery include: a back button and a title. The back button is read as
 * backButton by the gallery and as icon by the photo page.
 */
public final class TitleToolbarBinding {
  public final ConstraintLayout root;

  public final ImageView backButton;

  public final ImageView icon;

  public final TextView title;

  public TitleToolbarBinding(ConstraintLayout root, ImageView backButton, TextView title) {
    this.root = root;
    this.backButton = backButton;
    this.icon = backButton;
    this.title = title;
  }

  public static TitleToolbarBinding bind(View rootView) {
    return new TitleToolbarBinding((ConstraintLayout) rootView, require(rootView, R.id.backButton),
        require(rootView, R.id.title));
  }
}
