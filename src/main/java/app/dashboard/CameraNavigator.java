/*
 * Coroutine body that navigates from the dashboard to the camera destination with a null argument
 * bundle, so the camera screen receives no actionDashKey entry. Navigation is attempted only when
 * the current destination is the dashboard and the fragment is visible. Exceptions from the
 * attempt are printed and swallowed, and Unit is returned either way.
 */
package app.dashboard;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import navhost.NavControllerProvider;
import androidx.navigation.NavDestination;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Opens the camera screen with no arguments. invoke runs invokeSuspend on a fresh instance that create builds around the
 * same fragment.
 */
public final class CameraNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment fragment;

    public CameraNavigator(DashboardFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override 
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets its own instance holding the same fragment; the value argument is ignored.
        return new CameraNavigator(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CameraNavigator) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DashboardFragment dashboardFragment = this.fragment;
        // This lookup is outside the try, so a failure to find a controller reaches the caller
        // rather than being printed.
        NavDestination destination = NavHostFragment.findNavController(dashboardFragment).getCurrentDestination();
        // Using a dashboard action from another destination would make navigate throw
        // IllegalArgumentException; a hidden fragment is skipped as well.
        if (destination != null && destination.getId() == R.id.dashboardFragment && dashboardFragment.isVisible()) {
            try {
                Activity activity = dashboardFragment.activity;
                if (activity != null) {
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_dashboardFragment_to_cameraFragment, null);
                    return Unit.INSTANCE;
                } else {
                    // UninitializedPropertyAccessException is a RuntimeException, so the catch
                    // (Exception) below prints it and the run ends with Unit.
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
