/*
 * Moves from the splash screen to the dashboard as a coroutine body. invoke builds a task through
 * create and runs invokeSuspend at once. invokeSuspend reads the current destination, checks the
 * fragment, then navigates through the controller found from the fragment's activity. Errors
 * inside the navigation attempt are printed and swallowed.
 */
package app.splash;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

import androidx.navigation.NavDestination;

import navhost.NavControllerProvider;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Coroutine body that moves from the splash screen to the dashboard.
 */
public final class NavigateToDashboardTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashFragment fragment;

    public NavigateToDashboardTask(SplashFragment splashFragment, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // The scope argument is not kept; the new task carries only the same fragment.
        return new NavigateToDashboardTask(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh task, then runs its body at once with a unit result.
        NavigateToDashboardTask task = (NavigateToDashboardTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption result is rethrown here, before any navigation.
        ResultKt.throwOnFailure(result);
        SplashFragment splashFragment = this.fragment;
        // This lookup sits outside the try, so a failure to find the fragment's controller reaches
        // the caller. A null destination skips navigation.
        NavDestination destination = NavHostFragment.findNavController(splashFragment).getCurrentDestination();
        // Navigates only while the current destination is the splash screen and the fragment is
        // visible; a repeat call or a screen already left does nothing.
        if (destination != null && destination.getId() == R.id.splashFragment && splashFragment.isVisible()) {
            try {
                Activity activity = splashFragment.activity;
                // The exception thrown here is a runtime exception, so the generic catch below
                // prints it instead of letting it escape.
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // The action is resolved against the current destination, which the check above
                // requires to be the splash screen, and no arguments are passed.
                NavControllerProvider.findNavController(activity).navigate(R.id.action_splashFragment_to_dashboardFragment, null);
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            } catch (IllegalStateException illegalStateException) {
                illegalStateException.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
