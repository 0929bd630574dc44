/*
 * Routes clicks on dashboard views to actions on a DashboardFragment, using one listener class
 * whose integer type picks the action in onClick. Each branch reads the fragment's activity,
 * binding, navigation controller or exit dialog at click time. The fragment must therefore have
 * set activity and binding before any click arrives, or an UninitializedPropertyAccessException is
 * thrown. Camera and import actions check a permission first, then pass the same action key either
 * to showNativeAd or to handleAction. Type values outside 0 to 9 close the exit dialog and end the
 * whole process.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import app.util.AppHelper;
import app.util.AppUtils;
import app.binding.DashboardBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 9 map to specific actions, and every other value,
     * including negatives, falls into the exit branch.
     */
    public final int type;

    /**
     * Each branch reads this fragment's fields through this reference when the click happens, so
     * it sees the fragment's state at that moment.
     */
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DashboardFragment fragment = this.fragment;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Type 0 hands the premium navigation the current destination's id, the source
                // label "dashboard" and a preference helper built from the activity.
                NavController navController = NavHostFragment.findNavController(fragment);
                NavDestination destination = navController.getCurrentDestination();
                // With no current destination, the click does nothing.
                if (destination != null) {
                    int destinationId = destination.getId();
                    Activity activity = fragment.activity;
                    if (activity != null) {
                        AppHelper.navigateToPremium(activity, navController, destinationId, "dashboard", AppUtils.initPrefHelper(activity));
                        return;
                    } else {
                        // A null activity here throws UninitializedPropertyAccessException naming
                        // the property, so the throw null after it is never reached; the same
                        // pattern recurs in every branch below.
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DashboardBinding dashboardBinding = fragment.binding;
                if (dashboardBinding != null) {
                    EditText editTextSearch = dashboardBinding.searchLayout.editTextSearch;
                    Intrinsics.checkNotNullExpressionValue(editTextSearch, "editTextSearch");
                    // The keyboard is hidden before the drawer coroutine is launched.
                    AppUtils.hideKeyboard(editTextSearch);
                    // launchWhenStarted holds the coroutine until the fragment's lifecycle is at
                    // least STARTED, and the lifecycle scope cancels it when that lifecycle is
                    // destroyed.
                    LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new NavigateToDrawerCoroutine(fragment, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity3 = fragment.activity;
                if (activity3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // With camera permission granted, the key goes to showNativeAd; otherwise it goes
                // to handleAction, and both calls receive the identical key string.
                if (AppUtils.hasCameraPermission(activity3)) {
                    fragment.showNativeAd("scanSmartImg");
                    return;
                } else {
                    fragment.handleAction("scanSmartImg");
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity4 = fragment.activity;
                if (activity4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // Import checks storage permission rather than camera permission, with the same
                // split between showNativeAd and handleAction.
                if (AppUtils.hasStoragePermission(activity4)) {
                    fragment.showNativeAd("importImage");
                    return;
                } else {
                    fragment.handleAction("importImage");
                    return;
                }
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity5 = fragment.activity;
                if (activity5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // Types 4, 5 and 9 repeat the type 2 pattern, each with its own key.
                if (AppUtils.hasCameraPermission(activity5)) {
                    fragment.showNativeAd("navigateToIdCardCamera");
                    return;
                } else {
                    fragment.handleAction("navigateToIdCardCamera");
                    return;
                }
            case 5:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity6 = fragment.activity;
                if (activity6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                if (AppUtils.hasCameraPermission(activity6)) {
                    fragment.showNativeAd("navigateBookCamera");
                    return;
                } else {
                    fragment.handleAction("navigateBookCamera");
                    return;
                }
            case 6:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Types 6 and 8 call handleAction directly, with no permission check.
                fragment.handleAction("searchToolbar");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DashboardBinding dashboardBinding2 = fragment.binding;
                if (dashboardBinding2 != null) {
                    // Clearing the Editable in place empties the search field without replacing
                    // its text object.
                    dashboardBinding2.searchLayout.editTextSearch.getText().clear();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 8:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleAction("backBtnSearch");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity7 = fragment.activity;
                if (activity7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                if (AppUtils.hasCameraPermission(activity7)) {
                    fragment.showNativeAd("cameraBtn");
                    return;
                } else {
                    fragment.handleAction("cameraBtn");
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any other type exits: the exit dialog is dismissed when one exists, then
                // finishAffinity finishes this activity and those below it with the same affinity,
                // and System.exit(0) stops the process.
                Dialog dialog = fragment.exitDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Activity activity8 = fragment.activity;
                if (activity8 != null) {
                    activity8.finishAffinity();
                    System.exit(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
        }
    }
}
