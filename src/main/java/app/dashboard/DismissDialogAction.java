/*
 * Coroutine body that dismisses the dialog it was built with and returns Unit.
 */
package app.dashboard;

import android.app.Dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DismissDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Dialog dialog;

    public DismissDialogAction(Dialog dialog, Continuation completion) {
        super(2, completion);
        this.dialog = dialog;
    }

    @Override 
    public final Continuation create(Object value, Continuation completion) {
        // The new instance keeps the same dialog, so whichever copy runs dismisses that one
        // dialog.
        return new DismissDialogAction(this.dialog, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DismissDialogAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure; invoke always passes Unit, so that path
        // only matters when resumed with an error.
        ResultKt.throwOnFailure(result);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
