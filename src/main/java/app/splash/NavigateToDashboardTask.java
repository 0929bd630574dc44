package app.splash;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

import coroutine.TaskScope;

import androidx.navigation.NavDestination;

import lang.VoidResult;

import navhost.NavControllerProvider;

import app.holder.NavigationHelper;

import app.model2.Intrinsics;

import app.function.Function2;

import async.TaskContinuation;

import tasks.SuspendTask;

/**
 * Coroutine body that moves from the splash screen to the dashboard.
 */
public final class NavigateToDashboardTask extends SuspendTask implements Function2 {

    public final SplashFragment fragment;

    public NavigateToDashboardTask(SplashFragment splashFragment, TaskContinuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final TaskContinuation create(Object p1, TaskContinuation continuation) {
        return new NavigateToDashboardTask(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh task, then runs its body at once with a unit result.
        NavigateToDashboardTask task = (NavigateToDashboardTask) create((TaskScope) p1, (TaskContinuation) p2);
        VoidResult unit = VoidResult.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Intrinsics.throwOnFailure(result);
        SplashFragment splashFragment = this.fragment;
        NavDestination destination = NavigationHelper.findNavController(splashFragment).getCurrentDestination();
        // Navigates only while the current destination is the splash screen and the fragment is
        // visible; a repeat call or a screen already left does nothing.
        if (destination != null && destination.getId() == R.id.splashFragment && splashFragment.isVisible()) {
            try {
                Activity activity = splashFragment.activity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                NavControllerProvider.findNavController(activity).navigate(R.id.action_splashFragment_to_dashboardFragment, null);
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            } catch (IllegalStateException illegalStateException) {
                illegalStateException.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return VoidResult.INSTANCE;
    }
}
