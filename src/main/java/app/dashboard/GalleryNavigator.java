package app.dashboard;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import app.holder.NavigationHelper;
import navhost.NavControllerProvider;
import gc.y_2;
import androidx.navigation.NavDestination;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the gallery screen from the dashboard. k runs m on a fresh instance that h builds around
 * the same fragment.
 */
public final class GalleryNavigator extends qb.g_2 implements wb.p_2 {
    public final DashboardFragment fragment;

    public GalleryNavigator(DashboardFragment fragment, ob.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override 
    public final ob.e_2 h(Object value, ob.e_2 completion) {
        return new GalleryNavigator(this.fragment, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((GalleryNavigator) h((y_2) scope, (ob.e_2) completion)).m(lb.j_2.a);
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        DashboardFragment dashboardFragment = this.fragment;
        NavDestination destination = NavigationHelper.findNavController(dashboardFragment).getCurrentDestination();
        // Acts only while the fragment's controller is on the dashboard and the fragment is
        // visible. Anything else skips straight to the return.
        if (destination != null && destination.getId() == R.id.dashboardFragment && dashboardFragment.isVisible()) {
            // A null activity throws inside this try, so the Exception handler catches it like any
            // navigation failure.
            try {
                Activity activity = dashboardFragment.activity;
                if (activity != null) {
                    // The check above reads the fragment's controller, but this call uses the
                    // activity's.
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_dashboardFragment_to_galleryFragment, null);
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
