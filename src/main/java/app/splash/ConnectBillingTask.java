/*
 * Coroutine body that, when run, passes the splash fragment's activity and a BillingClientFactory
 * to BillingClientHolder.runWithActivity. The fragment is captured at construction and handed to
 * each copy that create makes, so every run works on the same screen. invoke builds a fresh copy,
 * resumes it with Unit and returns Unit without waiting for anything else.
 */
package app.splash;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

import factory.BillingClientFactory;

import billing.BillingClientHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


public final class ConnectBillingTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashFragment fragment;

    public ConnectBillingTask(SplashFragment splashFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        return new ConnectBillingTask(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ConnectBillingTask task = (ConnectBillingTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        SplashFragment splashFragment = this.fragment;
        Activity activity = splashFragment.activity;
        // The fragment's activity field must be set before this runs; otherwise it throws
        // UninitializedPropertyAccessException naming activity.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        } else {
            BillingClientHolder.runWithActivity(activity, new BillingClientFactory(splashFragment, 4));
            return Unit.INSTANCE;
        }
    }
}
