package app.splash;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

import coroutine.TaskScope;

import lang.VoidResult;

import app.model2.Intrinsics;

import app.function.Function2;

import async.TaskContinuation;

import factory.BillingClientFactory;

import billing.BillingClientHolder;

import tasks.SuspendTask;

/**
 * Coroutine body that hands the splash fragment's activity to BillingClientHolder.
 */
public final class ConnectBillingTask extends SuspendTask implements Function2 {

    public final SplashFragment fragment;

    public ConnectBillingTask(SplashFragment splashFragment, TaskContinuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final TaskContinuation create(Object p1, TaskContinuation continuation) {
        return new ConnectBillingTask(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke creates a new task and runs its body at once, returning unit.
        ConnectBillingTask task = (ConnectBillingTask) create((TaskScope) p1, (TaskContinuation) p2);
        VoidResult unit = VoidResult.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in by the resumed result.
        Intrinsics.throwOnFailure(result);
        SplashFragment splashFragment = this.fragment;
        Activity activity = splashFragment.activity;
        // The activity must be assigned before this runs; otherwise it throws instead of
        // continuing.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        } else {
            BillingClientHolder.runWithActivity(activity, new BillingClientFactory(splashFragment, 4));
            return VoidResult.INSTANCE;
        }
    }
}
