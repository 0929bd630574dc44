package app.splash;

import android.content.SharedPreferences;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

import coroutine.TaskScope;

import lang.VoidResult;

import app.dashboard.util.AppPrefs;

import app.function.Function2;

import app.model2.Intrinsics;

import app.util.AppUtils;

import async.TaskContinuation;

import billing.BillingClientHolder;

import tasks.SuspendTask;

/**
 * Coroutine body that stores the formatted weekly prices in shared preferences.
 */
public final class SaveSubscriptionPricesTask extends SuspendTask implements Function2 {

    public final SplashFragment fragment;

    public SaveSubscriptionPricesTask(SplashFragment splashFragment, TaskContinuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final TaskContinuation create(Object p1, TaskContinuation continuation) {
        return new SaveSubscriptionPricesTask(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SaveSubscriptionPricesTask task = (SaveSubscriptionPricesTask) create((TaskScope) p1, (TaskContinuation) p2);
        VoidResult unit = VoidResult.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Intrinsics.throwOnFailure(result);
        // Result unused; called before each preferences read, which fails if preferences is still
        // null.
        AppUtils.getPrefHelper();
        SplashFragment splashFragment = this.fragment;
        String trialPrice = BillingClientHolder.formatTrialPrice(splashFragment.weeklyTrialDetails);
        SharedPreferences preferences = AppPrefs.preferences;
        Intrinsics.checkNotNull(preferences);
        // apply writes asynchronously, so the value may not be on disk when this returns.
        preferences.edit().putString("setWeeklyTrialPrice", trialPrice).apply();
        AppUtils.getPrefHelper();
        // Each key uses its own editor, so the trial price stays saved even if formatting the
        // weekly price throws.
        String weeklyPrice = BillingClientHolder.formatPrice(splashFragment.weeklyDetails);
        SharedPreferences weeklyPreferences = AppPrefs.preferences;
        Intrinsics.checkNotNull(weeklyPreferences);
        weeklyPreferences.edit().putString("setWeeklyPrice", weeklyPrice).apply();
        return VoidResult.INSTANCE;
    }
}
