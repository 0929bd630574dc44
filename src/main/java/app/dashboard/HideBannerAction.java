package app.dashboard;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import android.view.View;
import app.binding.DashboardBinding;
import gc.y_2;

/**
 * Hides the dashboard banner.
 */
public final class HideBannerAction extends qb.g_2 implements wb.p_2 {
    public final DashboardFragment fragment;

    public HideBannerAction(DashboardFragment fragment, ob.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override 
    public final ob.e_2 h(Object value, ob.e_2 completion) {
        return new HideBannerAction(this.fragment, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((HideBannerAction) h((y_2) scope, (ob.e_2) completion)).m(lb.j_2.a);
    }

    @Override
    public final Object m(Object result) {
        w8.k_2.x(result);
        DashboardFragment dashboardFragment = this.fragment;
        // The flag is set before the binding check, so it stays set even when a null binding makes
        // this throw.
        dashboardFragment.firstLoad = true;
        DashboardBinding dashboardBinding = dashboardFragment.binding;
        // Hidden with GONE, so the container also stops taking layout space.
        if (dashboardBinding != null) {
            dashboardBinding.banner.container.setVisibility(View.GONE);
            return lb.j_2.a;
        }
        w8.k_2.y("binding");
        throw null;
    }
}
