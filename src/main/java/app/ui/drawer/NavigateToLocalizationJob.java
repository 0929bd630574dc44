/*
 * Coroutine body that moves from the drawer screen to the localization screen with the given
 * arguments, run through the fragment's lifecycle scope. Navigation happens only while the drawer
 * is the current destination and the fragment is visible. Every exception raised inside the try is
 * printed and swallowed, so a stale or repeated trigger does nothing.
 */
package app.ui.drawer;

import android.app.Activity;
import android.os.Bundle;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.drawer.DrawerFragment;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavDestination;

import kotlin.Unit;

import navhost.NavControllerProvider;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigateToLocalizationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrawerFragment fragment;
    public final Bundle arguments;

    /**
     * Arity 2 matches the (scope, continuation) shape that invoke receives.
     */
    public NavigateToLocalizationJob(DrawerFragment fragment, Bundle arguments, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.arguments = arguments;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the same fragment and arguments into a fresh instance bound to the new
        // continuation; the scope value is not kept.
        return new NavigateToLocalizationJob(fragment, arguments, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Continuation continuation = (Continuation) value1;
        // Casts the first argument to CoroutineScope, so any other type fails with
        // ClassCastException; the body has no suspension point, so it runs to completion inside
        // this call.
        NavigateToLocalizationJob job = (NavigateToLocalizationJob) create((CoroutineScope) value, continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed result holds a failure; a fresh start passes Unit, which goes
        // through.
        ResultKt.throwOnFailure($result);
        DrawerFragment fragment = this.fragment;
        NavDestination nag = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // A null destination, any destination other than drawerFragment, or a hidden fragment
        // leaves the job a no-op.
        if (nag != null && nag.getId() == R.id.drawerFragment && fragment.isVisible()) {
            try {
                Activity activity = fragment.activity;
                if (activity != null) {
                    // The controller used here comes from the activity via NavControllerProvider,
                    // not from the fragment used for the check above.
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_drawerFragment_to_localizationFragment, arguments);
                } else {
                    // UninitializedPropertyAccessException is a RuntimeException, so the final
                    // catch absorbs it and the navigation is skipped.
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
