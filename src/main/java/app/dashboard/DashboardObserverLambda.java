package app.dashboard;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import app.binding.BannerBinding;
import events.Event;
import app.binding.DashboardBinding;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer for the dashboard. Variant 0 reacts to an Event, and any other variant receives
 * document lists.
 */
public final class DashboardObserverLambda extends Lambda implements Function1 {
    // 0: handles an Event, otherwise a document list
    public final int variant;
    public final DashboardFragment fragment;

    public DashboardObserverLambda(DashboardFragment dashboardFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = dashboardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        DashboardFragment dashboardFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) ((Event) obj).getContent();
                // Only an Event whose content is true triggers handleAction. Null or false content
                // is ignored.
                if (bool != null && bool.booleanValue()) {
                    // Reruns with the query the fragment has stored, not with data from the Event.
                    dashboardFragment.handleAction(dashboardFragment.searchQuery);
                }
                return unit;
            default:
                List list = (List) obj;
                // The list goes to the adapter first, and only then is the empty view set from its
                // size.
                dashboardFragment.dashboardAdapter.submitList(list);
                Intrinsics.checkNotNull(list);
                // 8 is View.GONE and 0 is View.VISIBLE, so the empty view shows only when the list
                // has no items.
                if (!((Collection) list).isEmpty()) {
                    DashboardBinding dashboardBinding = dashboardFragment.binding;
                    if (dashboardBinding != null) {
                        ((BannerBinding) dashboardBinding.content).emptyView.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    DashboardBinding dashboardBinding2 = dashboardFragment.binding;
                    if (dashboardBinding2 != null) {
                        ((BannerBinding) dashboardBinding2.content).emptyView.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
