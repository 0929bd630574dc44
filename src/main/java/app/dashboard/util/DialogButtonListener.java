/*
 * Click listener for the dialog's two buttons: index 0 calls the owner's primary handler, any
 * other index its secondary handler, and the dialog is then dismissed.
 */
package app.dashboard.util;

import android.app.Dialog;
import android.view.View;

import app.holder.RatingDialogHost;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    public final int index;
    public final RatingDialogHost owner;
    public final Dialog dialog;

	public DialogButtonListener(RatingDialogHost owner, Dialog dialog, int index) {
		this.index = index;
	    this.owner = owner;
        this.dialog = dialog;
    }

	@Override
	public final void onClick(View view) {
		switch (this.index) {
			case 0: {
				RatingDialogHost owner = this.owner;
				Dialog dialog = this.dialog;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				// The handler runs before dismiss, so it still sees the dialog on screen; if it
				// throws, the dialog stays open.
				owner.onPrimaryButtonClick();
				dialog.dismiss();
				return;
			}
			default:
				RatingDialogHost owner = this.owner;
				Dialog dialog = this.dialog;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				owner.onSecondaryButtonClick();
				dialog.dismiss();
				return;
		}
	}
}
