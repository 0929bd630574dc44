/*
 * A coroutine body for the weekly premium screen. It formats the product price from the fragment's
 * productDetails and saves it to the shared preferences under "setWeeklyPrice". It then shows the
 * saved value in the binding's bottomText when a binding exists. Nothing in invokeSuspend
 * suspends, so one call does all the work.
 */
package app.premium.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragment;

import app.binding.WeeklyPremiumBinding;

import app.dashboard.util.AppPrefs;

import app.util.AppUtils;

import billing.BillingClientHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WeeklyPriceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewPremiumFragment fragment;

    public WeeklyPriceCoroutine(NewPremiumFragment newPremiumFragment, Continuation completion) {
        // 2 is the lambda's arity: the scope plus the continuation.
        super(2, completion);
        this.fragment = newPremiumFragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new WeeklyPriceCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance bound to the same fragment, runs invokeSuspend on it directly and returns
        // Unit.INSTANCE.
        WeeklyPriceCoroutine coroutine = (WeeklyPriceCoroutine) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This throws the stored exception when result is a failure; the Unit passed by invoke
        // goes through.
        ResultKt.throwOnFailure(result);
        // Its result is discarded; the next read goes straight to AppPrefs.preferences, and
        // checkNotNull throws if that is null.
        AppUtils.getPrefHelper();
        NewPremiumFragment fragment = this.fragment;
        String weeklyPrice = BillingClientHolder.formatPrice(fragment.productDetails);
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // apply() changes the in-memory copy at once, so getString below returns this price even
        // before it reaches disk.
        sharedPreferences.edit().putString("setWeeklyPrice", weeklyPrice).apply();
        WeeklyPremiumBinding weeklyPremiumBinding = fragment.binding;
        TextView tvPrice;
        // A null binding skips only the text update.
        if (weeklyPremiumBinding != null) {
            tvPrice = weeklyPremiumBinding.bottomText;
        } else {
            tvPrice = null;
        }
        if (tvPrice != null) {
            AppUtils.getPrefHelper();
            SharedPreferences sharedPreferences2 = AppPrefs.preferences;
            Intrinsics.checkNotNull(sharedPreferences2);
            tvPrice.setText(sharedPreferences2.getString("setWeeklyPrice", ""));
        }
        // The price is formatted again just for the log message.
        Log.i("TAG2354", "initView: " + BillingClientHolder.formatPrice(fragment.productDetails));
        return Unit.INSTANCE;
    }
}
