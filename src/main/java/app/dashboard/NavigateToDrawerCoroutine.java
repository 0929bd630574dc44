/*
 * Runs as a coroutine body that moves the dashboard to the drawer screen. It does so only while
 * the dashboard is the navigation graph's current destination and the fragment is visible. invoke
 * builds a fresh instance bound to the given continuation and runs its body at once. The body has
 * no suspension point, so the navigation finishes within that same call. Errors raised inside the
 * guarded navigation block are printed, not thrown.
 */
package app.dashboard;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigateToDrawerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment this_navigateToDrawerLayout;

    public NavigateToDrawerCoroutine(DashboardFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.this_navigateToDrawerLayout = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance keeps the same fragment. The scope argument is not stored.
        return new NavigateToDrawerCoroutine(this.this_navigateToDrawerLayout, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavigateToDrawerCoroutine coroutine = (NavigateToDrawerCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is dropped and Unit is returned. Nothing is lost, because
        // the body never suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the value passed in is a failed Result, before any navigation is tried.
        ResultKt.throwOnFailure(obj);
        DashboardFragment dashboardFragment = this.this_navigateToDrawerLayout;
        // This lookup sits outside the try, so anything it throws reaches the caller uncaught.
        androidx.navigation.NavDestination destination = NavHostFragment.findNavController(dashboardFragment).getCurrentDestination();
        // only navigate while the dashboard is the visible current destination
        if (!(destination == null || destination.getId() != R.id.dashboardFragment || !dashboardFragment.isVisible())) {
            try {
                DashboardFragment dashboardFragment2 = this.this_navigateToDrawerLayout;
                Activity activity = dashboardFragment2.activity;
                if (activity != null) {
                    // Navigates through the activity's controller, not the fragment controller
                    // used for the check above.
                    navhost.NavControllerProvider.findNavController(activity).navigate(R.id.action_dashboardFragment_to_drawerFragment, null);
                } else {
                    // The UninitializedPropertyAccessException thrown for an unset activity is a
                    // RuntimeException. The last catch below catches it and prints it, so it does
                    // not escape.
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
