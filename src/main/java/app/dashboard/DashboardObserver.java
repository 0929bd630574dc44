/*
 * Reacts to values delivered to the dashboard, as a one-argument callback whose constructor
 * variant picks the branch. With variant 0 it takes an Event and reruns the fragment's action
 * handler with its stored search query when the event carries true. Any other variant takes a
 * document list, hands it to the fragment's adapter and sets the empty view's visibility to match.
 * It reads the fragment's binding, adapter and query when it is called, not when it is built, and
 * always returns Unit.
 */
package app.dashboard;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import android.view.View;
import events.Event;
import app.binding.DashboardBinding;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DashboardObserver extends Lambda implements Function1 {
    // 0: handles an Event, otherwise a document list
    public final int variant;
    public final DashboardFragment fragment;

    public DashboardObserver(DashboardFragment dashboardFragment, int i) {
        // The 1 passed up is the arity, matching the single argument of Function1.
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
                // The cast fails if a variant-0 instance is given anything but an Event. Content
                // that is null or false leaves the dashboard unchanged.
                Boolean bool = (Boolean) ((Event) obj).getContent();
                if (bool != null && bool.booleanValue()) {
                    dashboardFragment.handleAction(dashboardFragment.searchQuery);
                }
                return unit;
            default:
                List list = (List) obj;
                dashboardFragment.dashboardAdapter.submitList(list);
                // checkNotNull throws on a null list, so the visibility update below runs only for
                // a real list.
                Intrinsics.checkNotNull(list);
                // The empty view shows only when the list
                // has no items.
                if (!((Collection) list).isEmpty()) {
                    DashboardBinding dashboardBinding = dashboardFragment.binding;
                    if (dashboardBinding != null) {
                        dashboardBinding.content.emptyView.setVisibility(View.GONE);
                    } else {
                        // throwUninitializedPropertyAccessException throws, so a list delivered
                        // while binding is unset fails here and changes no visibility.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    DashboardBinding dashboardBinding2 = dashboardFragment.binding;
                    if (dashboardBinding2 != null) {
                        dashboardBinding2.content.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
