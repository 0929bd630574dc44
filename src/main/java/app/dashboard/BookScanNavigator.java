package app.dashboard;

import android.app.Activity;
import android.os.Bundle;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import app.holder.NavigationHelper;
import navhost.NavControllerProvider;
import gc.y_2;
import androidx.navigation.NavDestination;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the camera screen in book-scan mode. k runs m on a fresh instance that h builds around the
 * same fragment.
 */
public final class BookScanNavigator extends qb.g_2 implements wb.p_2 {
    public final DashboardFragment fragment;

    public BookScanNavigator(DashboardFragment fragment, ob.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override 
    public final ob.e_2 h(Object value, ob.e_2 completion) {
        return new BookScanNavigator(this.fragment, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((BookScanNavigator) h((y_2) scope, (ob.e_2) completion)).m(lb.j_2.a);
    }

    @Override
    public final Object m(Object result) {
        Bundle bundle;
        ResultKt.throwOnFailure(result);
        // The actionDashKey value bookScan is all that separates this from IdScanNavigator, which
        // opens the same action with idScan.
        bundle = rc.k_2.f(new Pair("actionDashKey", "bookScan"));
        DashboardFragment dashboardFragment = this.fragment;
        NavDestination destination = NavigationHelper.findNavController(dashboardFragment).getCurrentDestination();
        // Navigates only while the fragment's controller is on the dashboard and the fragment is
        // visible. Otherwise m returns without doing anything.
        if (destination != null && destination.getId() == R.id.dashboardFragment && dashboardFragment.isVisible()) {
            // The null-activity throw below lands in these handlers along with any navigation
            // failure. They print it and fall through to the final return.
            try {
                Activity activity = dashboardFragment.activity;
                if (activity != null) {
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_dashboardFragment_to_cameraFragment, bundle);
                    return lb.j_2.a;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return lb.j_2.a;
    }
}
