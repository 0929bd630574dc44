package app.dashboard;

import android.app.Dialog;

import gc.y_2;
import kotlin.ResultKt;

/**
 * Dismisses the dialog given at construction. h hands the same dialog to every new instance, so
 * each run targets it.
 */
public final class DismissDialogAction extends qb.g_2 implements wb.p_2 {
    public final Dialog dialog;

    public DismissDialogAction(Dialog dialog, ob.e_2 completion) {
        super(2, completion);
        this.dialog = dialog;
    }

    @Override 
    public final ob.e_2 h(Object value, ob.e_2 completion) {
        return new DismissDialogAction(this.dialog, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((DismissDialogAction) h((y_2) scope, (ob.e_2) completion)).m(lb.j_2.a);
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        this.dialog.dismiss();
        return lb.j_2.a;
    }
}
