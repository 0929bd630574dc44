/*
 * Inflates the delete confirmation layout and holds its root and its two text buttons, which are
 * looked up by id at inflation. A missing button throws an exception naming its id.
 */
package app.databinding;

import static app.binding.RequiredView.require;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

/** Binding of dialog_delete, the delete confirmation. */
public final class DeleteDialogBinding {
  public final RelativeLayout root;

  public final TextView cancelButton;

  public final TextView confirmButton;

  public DeleteDialogBinding(RelativeLayout root, TextView cancelButton, TextView confirmButton) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  /** Inflated without a parent; the caller makes it a dialog's content. */
  public static DeleteDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, so
    // they are not applied here.
    View rootView = inflater.inflate(R.layout.dialog_delete, null, false);
    return new DeleteDialogBinding((RelativeLayout) rootView,
        require(rootView, R.id.cancelButton), require(rootView, R.id.confirmButton));
  }
}
