package app.premium.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragmentTrial;

import lb.j_2;

import app.binding.WeeklyPremiumBinding;

import qb.g_2;

import app.model2.k_2;

import app.function.p_2;

import ob.e_2;

import app.dashboard.util.AppPrefs;

import app.util.AppUtils;

import billing.BillingClientHolder;

/**
 * Stores the weekly trial price in preferences, shows it in bottomText and puts the trial period
 * into the continue button's label.
 */
public final class TrialPriceCoroutine extends g_2 implements p_2 {
    public final NewPremiumFragmentTrial fragment;

    public TrialPriceCoroutine(NewPremiumFragmentTrial newPremiumFragmentTrial, e_2 completion) {
        super(2, completion);
        this.fragment = newPremiumFragmentTrial;
    }

    @Override
    public final e_2 h(Object scope, e_2 completion) {
        return new TrialPriceCoroutine(this.fragment, completion);
    }

    @Override
    public final Object k(Object p1, Object p2) {
        TrialPriceCoroutine coroutine = (TrialPriceCoroutine) h(p1, (e_2) p2);
        j_2 unit = j_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        k_2.x(result);
        AppUtils.getPrefHelper();
        NewPremiumFragmentTrial fragment = this.fragment;
        String trialPrice = BillingClientHolder.formatTrialPrice(fragment.productDetails);
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        k_2.g(sharedPreferences);
        // apply() updates the in-memory preferences immediately, so the getString below sees this
        // value; a null price removes the key and "" is shown.
        sharedPreferences.edit().putString("setWeeklyTrialPrice", trialPrice).apply();
        WeeklyPremiumBinding binding = fragment.binding;
        TextView tvPrice;
        // With a null binding neither view is set, but the price is still stored.
        if (binding != null) {
            tvPrice = binding.bottomText;
        } else {
            tvPrice = null;
        }
        if (tvPrice != null) {
            AppUtils.getPrefHelper();
            SharedPreferences sharedPreferences2 = AppPrefs.preferences;
            k_2.g(sharedPreferences2);
            tvPrice.setText(sharedPreferences2.getString("setWeeklyTrialPrice", ""));
        }
        WeeklyPremiumBinding binding2 = fragment.binding;
        TextView continueText = binding2 != null ? binding2.continueBtn : null;
        if (continueText != null) {
            StringBuilder sb = new StringBuilder();
            // The period comes from the same productDetails as the price above.
            sb.append("Get ").append(BillingClientHolder.getTrialPeriod(fragment.productDetails)).append(" Free Trail");
            continueText.setText(sb.toString());
        }
        Log.i("TAG2354", "initView: " + BillingClientHolder.formatTrialPrice(fragment.productDetails));
        return j_2.a;
    }
}
