package app.binding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of a name dialog: dialog_rename (variant 1, from the dashboard) or
 * dialog_ad_watermark (variant 0, from the ID card screen). Both have the same shape, and the
 * callers look the views up themselves.
 */
public final class DialogRenameBinding {
  public final RelativeLayout root;

  public final TextView cancel;

  public final EditText nameInput;

  public final TextView save;

  public final int variant;

  public DialogRenameBinding(RelativeLayout root, TextView cancel, EditText nameInput,
      TextView save, int variant) {
    this.root = root;
    this.cancel = cancel;
    this.nameInput = nameInput;
    this.save = save;
    this.variant = variant;
  }
}
