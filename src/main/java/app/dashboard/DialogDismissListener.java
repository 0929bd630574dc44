/*
 * Dismisses a stored dialog when a view is clicked, with the integer type choosing among branches
 * that all end by calling dismiss.
 */
package app.dashboard;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;


public final class DialogDismissListener implements android.view.View.OnClickListener {
    /**
     * Types 0 to 2 reject a null dialog through Intrinsics before dismissing it; type 3 and every
     * other value skip that check.
     */
    public final int type;

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Dialog bottomSheetDialog = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                return;
            case 3:
                // Type 3 and the default branch catch an IllegalStateException from the first
                // dismiss and call dismiss once more; an exception from that second call
                // propagates to the caller.
                try {
                    bottomSheetDialog.dismiss();
                    return;
                } catch (IllegalStateException unused) {
                    bottomSheetDialog.dismiss();
                    return;
                }
            default:
                try {
                    bottomSheetDialog.dismiss();
                    return;
                } catch (IllegalStateException unused2) {
                    bottomSheetDialog.dismiss();
                    return;
                }
        }
    }
}
