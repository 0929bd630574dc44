/*
 * A Kotlin coroutine body that fills the trial premium screen. It formats the trial price from the
 * fragment's productDetails and stores it in the shared preferences under "setWeeklyTrialPrice".
 * It then reads that value back into the binding's bottomText and sets continueBtn from the trial
 * period. invoke builds a fresh instance through create and runs invokeSuspend at once, so the
 * whole body runs in one call.
 */
package app.premium.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragmentTrial;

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

public final class TrialPriceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewPremiumFragmentTrial fragment;

    public TrialPriceCoroutine(NewPremiumFragmentTrial newPremiumFragmentTrial, Continuation completion) {
        // The arity of 2 matches the scope and continuation pair that invoke receives.
        super(2, completion);
        this.fragment = newPremiumFragmentTrial;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new TrialPriceCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TrialPriceCoroutine coroutine = (TrialPriceCoroutine) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows if the resumed result is a failure; the Unit that invoke passes goes
        // straight through.
        ResultKt.throwOnFailure(result);
        // The return value is unused. AppPrefs.preferences is read next, and checkNotNull throws a
        // NullPointerException if it is null.
        AppUtils.getPrefHelper();
        NewPremiumFragmentTrial fragment = this.fragment;
        String trialPrice = BillingClientHolder.formatTrialPrice(fragment.productDetails);
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // apply() updates the in-memory map before it returns, so the read below already sees this
        // value while the disk write runs in the background.
        sharedPreferences.edit().putString("setWeeklyTrialPrice", trialPrice).apply();
        WeeklyPremiumBinding binding = fragment.binding;
        TextView tvPrice;
        // With no binding, neither text view is set, but the price stays saved.
        if (binding != null) {
            tvPrice = binding.bottomText;
        } else {
            tvPrice = null;
        }
        if (tvPrice != null) {
            AppUtils.getPrefHelper();
            SharedPreferences sharedPreferences2 = AppPrefs.preferences;
            Intrinsics.checkNotNull(sharedPreferences2);
            tvPrice.setText(sharedPreferences2.getString("setWeeklyTrialPrice", ""));
        }
        WeeklyPremiumBinding binding2 = fragment.binding;
        TextView continueText = binding2 != null ? binding2.continueBtn : null;
        if (continueText != null) {
            StringBuilder sb = new StringBuilder();
            // The period string from getTrialPeriod is placed between the fixed words exactly as
            // returned.
            sb.append("Get ").append(BillingClientHolder.getTrialPeriod(fragment.productDetails)).append(" Free Trail");
            continueText.setText(sb.toString());
        }
        // formatTrialPrice runs a second time, only for this log line.
        Log.i("TAG2354", "initView: " + BillingClientHolder.formatTrialPrice(fragment.productDetails));
        return Unit.INSTANCE;
    }
}
