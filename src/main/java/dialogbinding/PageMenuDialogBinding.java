package dialogbinding;

import static app.binding.RequiredView.require;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

/** Binding of dialog_page_menu, the menu of one page: delete it (firstOption) or cancel. */
public final class PageMenuDialogBinding {
  public final RelativeLayout root;

  public final TextView firstOption;

  public final TextView secondOption;

  public PageMenuDialogBinding(RelativeLayout root, TextView firstOption, TextView secondOption) {
    this.root = root;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  /** Inflated without a parent; the caller makes it a dialog's content. */
  public static PageMenuDialogBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_page_menu, null, false);
    return new PageMenuDialogBinding((RelativeLayout) rootView,
        require(rootView, R.id.firstOption), require(rootView, R.id.secondOption));
  }
}
