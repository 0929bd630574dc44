package app.dashboard;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body that opens the drawer screen from the dashboard.
 */
public final class NavigateToDrawerCoroutine extends qb.g_2 implements wb.p_2 {
    public final DashboardFragment this_navigateToDrawerLayout;

    public NavigateToDrawerCoroutine(DashboardFragment fragment, ob.e_2 continuation) {
        super(2, continuation);
        this.this_navigateToDrawerLayout = fragment;
    }

    @Override
    public final ob.e_2 h(Object obj, ob.e_2 continuation) {
        // Each call builds a fresh instance for the given continuation, keeping the same fragment.
        return new NavigateToDrawerCoroutine(this.this_navigateToDrawerLayout, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // Runs the body at once and returns the Unit value.
        NavigateToDrawerCoroutine coroutine = (NavigateToDrawerCoroutine) h((gc.y_2) obj, (ob.e_2) obj2);
        lb.j_2 unit = lb.j_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        DashboardFragment dashboardFragment = this.this_navigateToDrawerLayout;
        androidx.navigation.NavDestination destination = app.holder.NavigationHelper.findNavController(dashboardFragment).getCurrentDestination();
        // only navigate while the dashboard is the visible current destination
        if (!(destination == null || destination.getId() != R.id.dashboardFragment || !dashboardFragment.isVisible())) {
            // Any failure to navigate is only printed, so a skipped navigation never ends the app.
            try {
                DashboardFragment dashboardFragment2 = this.this_navigateToDrawerLayout;
                Activity activity = dashboardFragment2.activity;
                if (activity != null) {
                    // Navigates through the activity's controller using the dashboard-to-drawer
                    // action.
                    navhost.NavControllerProvider.findNavController(activity).navigate(R.id.action_dashboardFragment_to_drawerFragment, null);
                } else {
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
        return lb.j_2.a;
    }
}
