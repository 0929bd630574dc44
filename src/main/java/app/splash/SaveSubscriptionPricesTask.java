/*
 * Coroutine body that formats the splash fragment's weekly trial and weekly product details and
 * stores both strings in shared preferences. create copies the captured fragment into each new
 * instance, and invoke resumes a fresh copy with Unit. AppUtils.getPrefHelper is called before
 * each read of AppPrefs.preferences. checkNotNull throws if preferences is still null at that
 * point.
 */
package app.splash;

import android.content.SharedPreferences;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

import app.dashboard.util.AppPrefs;

import app.util.AppUtils;

import billing.BillingClientHolder;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveSubscriptionPricesTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashFragment fragment;

    public SaveSubscriptionPricesTask(SplashFragment splashFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        return new SaveSubscriptionPricesTask(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SaveSubscriptionPricesTask task = (SaveSubscriptionPricesTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppUtils.getPrefHelper();
        SplashFragment splashFragment = this.fragment;
        String trialPrice = BillingClientHolder.formatTrialPrice(splashFragment.weeklyTrialDetails);
        SharedPreferences preferences = AppPrefs.preferences;
        Intrinsics.checkNotNull(preferences);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // this coroutine does not block on storage.
        preferences.edit().putString("setWeeklyTrialPrice", trialPrice).apply();
        AppUtils.getPrefHelper();
        String weeklyPrice = BillingClientHolder.formatPrice(splashFragment.weeklyDetails);
        SharedPreferences weeklyPreferences = AppPrefs.preferences;
        Intrinsics.checkNotNull(weeklyPreferences);
        // Uses a different key from the trial price, so neither write overwrites the other.
        weeklyPreferences.edit().putString("setWeeklyPrice", weeklyPrice).apply();
        return Unit.INSTANCE;
    }
}
