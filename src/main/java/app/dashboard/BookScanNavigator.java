/*
 * Runs as a coroutine body that moves from the dashboard to the camera destination, passing a
 * bundle whose actionDashKey entry is "bookScan". It navigates only while the nav graph's current
 * destination is the dashboard and the fragment is visible. In every other case, and when the
 * navigation attempt throws inside the try, it returns Unit and changes nothing.
 */
package app.dashboard;

import android.app.Activity;
import android.os.Bundle;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import navhost.NavControllerProvider;
import androidx.navigation.NavDestination;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Opens the camera screen in book-scan mode. invoke runs invokeSuspend on a fresh instance that create builds around the
 * same fragment.
 */
public final class BookScanNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Dashboard whose nav controller, visibility and activity field are read fresh on each run;
     * create copies this reference into every new instance.
     */
    public final DashboardFragment fragment;

    public BookScanNavigator(DashboardFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override 
    public final Continuation create(Object value, Continuation completion) {
        return new BookScanNavigator(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores its first argument, so the scope only has to be castable to
        // CoroutineScope for this call to succeed.
        return ((BookScanNavigator) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Bundle bundle;
        ResultKt.throwOnFailure(result);
        // Built before the destination check, so the bundle is created even on runs where no
        // navigation follows.
        bundle = BundleKt.bundleOf(new Pair("actionDashKey", "bookScan"));
        DashboardFragment dashboardFragment = this.fragment;
        // This lookup sits outside the try, so a failure to find a controller propagates to the
        // caller instead of being printed.
        NavDestination destination = NavHostFragment.findNavController(dashboardFragment).getCurrentDestination();
        // Navigating with a dashboard action from any other destination would make the controller
        // throw IllegalArgumentException; the check also skips a fragment that is not visible.
        if (destination != null && destination.getId() == R.id.dashboardFragment && dashboardFragment.isVisible()) {
            try {
                Activity activity = dashboardFragment.activity;
                if (activity != null) {
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_dashboardFragment_to_cameraFragment, bundle);
                    return Unit.INSTANCE;
                } else {
                    // The thrown UninitializedPropertyAccessException is a RuntimeException, so
                    // the catch (Exception) below prints it and the method still returns Unit.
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
        return Unit.INSTANCE;
    }
}
