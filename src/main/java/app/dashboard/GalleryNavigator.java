/*
 * Coroutine body that moves from the dashboard to the gallery destination with no argument bundle.
 * It acts only while the current destination is the dashboard and the fragment is visible. Any
 * exception thrown inside the navigation attempt is printed and swallowed, so the caller always
 * gets Unit back.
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
 * Opens the gallery screen from the dashboard. invoke runs invokeSuspend on a fresh instance that create builds around
 * the same fragment.
 */
public final class GalleryNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment fragment;

    public GalleryNavigator(DashboardFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override 
    public final Continuation create(Object value, Continuation completion) {
        // A fresh instance per run, holding the same fragment; the value argument is not used.
        return new GalleryNavigator(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GalleryNavigator) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DashboardFragment dashboardFragment = this.fragment;
        // Outside the try, so a failure to find a controller here propagates instead of being
        // printed.
        NavDestination destination = NavHostFragment.findNavController(dashboardFragment).getCurrentDestination();
        // A dashboard action from any other destination would make navigate throw
        // IllegalArgumentException; the visibility test skips a hidden fragment too.
        if (destination != null && destination.getId() == R.id.dashboardFragment && dashboardFragment.isVisible()) {
            try {
                Activity activity = dashboardFragment.activity;
                if (activity != null) {
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_dashboardFragment_to_galleryFragment, null);
                    return Unit.INSTANCE;
                } else {
                    // UninitializedPropertyAccessException is a RuntimeException, so the catch
                    // (Exception) below prints it and Unit is returned.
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
