/*
 * Coroutine body that sets the dashboard's firstLoad flag and hides the banner container held in
 * the dashboard binding.
 */
package app.dashboard;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import android.view.View;
import app.binding.DashboardBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class HideBannerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment fragment;

    public HideBannerAction(DashboardFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override 
    public final Continuation create(Object value, Continuation completion) {
        return new HideBannerAction(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HideBannerAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DashboardFragment dashboardFragment = this.fragment;
        // Set before the binding check, so the flag is already true even when a null binding ends
        // the run with an exception.
        dashboardFragment.firstLoad = true;
        DashboardBinding dashboardBinding = dashboardFragment.binding;
        // Hidden with GONE, so the container also stops taking layout space.
        if (dashboardBinding != null) {
            // This body only ever hides the container; nothing here makes it visible again.
            dashboardBinding.banner.container.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        // Nothing in this body catches the exception, so a run with a null binding fails in the
        // coroutine that runs it.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
