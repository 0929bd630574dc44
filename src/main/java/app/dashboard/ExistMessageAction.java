/*
 * Coroutine body that shows a short Snackbar with the exist string over the dashboard's layout.
 * The binding is checked before the activity, so a missing binding is reported first. Either
 * missing field ends the run with an UninitializedPropertyAccessException instead of a message,
 * and nothing here catches it.
 */
package app.dashboard;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import app.binding.DashboardBinding;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExistMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment fragment;

    public ExistMessageAction(DashboardFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override 
    public final Continuation create(Object value, Continuation completion) {
        return new ExistMessageAction(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExistMessageAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DashboardBinding dashboardBinding;
        ResultKt.throwOnFailure(result);
        DashboardFragment dashboardFragment = this.fragment;
        // Read from the fragment at run time, not captured at construction, so it is whatever
        // binding the fragment holds when the coroutine runs.
        dashboardBinding = dashboardFragment.binding;
        if (dashboardBinding != null) {
            RelativeLayout relativeLayout;
            // The binding class serves several layouts; each variant's root is the snackbar anchor.
            switch (dashboardBinding.variant) {
                case 2:
                    // Both branches cast root to RelativeLayout, so a root of any other type fails
                    // with ClassCastException before the message is built.
                    relativeLayout = (RelativeLayout) dashboardBinding.root;
                    break;
                default:
                    relativeLayout = (RelativeLayout) dashboardBinding.root;
                    break;
            }
            Context context = dashboardFragment.activity;
            if (context != null) {
                // Snackbar.make walks up from the given view to find a parent to attach to, so the
                // view passed here only has to be in the attached hierarchy.
                Snackbar.make(relativeLayout, context.getString(R.string.exist), Snackbar.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
