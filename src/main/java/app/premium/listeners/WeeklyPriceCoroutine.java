package app.premium.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragment;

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
 * Stores the weekly price in preferences and shows it in the binding's bottomText.
 */
public final class WeeklyPriceCoroutine extends g_2 implements p_2 {
    public final NewPremiumFragment fragment;

    public WeeklyPriceCoroutine(NewPremiumFragment newPremiumFragment, e_2 completion) {
        super(2, completion);
        this.fragment = newPremiumFragment;
    }

    @Override
    public final e_2 h(Object scope, e_2 completion) {
        return new WeeklyPriceCoroutine(this.fragment, completion);
    }

    @Override
    public final Object k(Object p1, Object p2) {
        // Builds a fresh instance bound to the same fragment, runs m on it directly and returns
        // j_2.a.
        WeeklyPriceCoroutine coroutine = (WeeklyPriceCoroutine) h(p1, (e_2) p2);
        j_2 unit = j_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        k_2.x(result);
        AppUtils.getPrefHelper();
        NewPremiumFragment fragment = this.fragment;
        String weeklyPrice = BillingClientHolder.formatPrice(fragment.productDetails);
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        k_2.g(sharedPreferences);
        // apply() updates the in-memory preferences at once, so the read below returns this value;
        // the disk write happens later.
        sharedPreferences.edit().putString("setWeeklyPrice", weeklyPrice).apply();
        WeeklyPremiumBinding weeklyPremiumBinding = fragment.binding;
        TextView tvPrice;
        // Without a binding the price is still stored but not shown.
        if (weeklyPremiumBinding != null) {
            tvPrice = weeklyPremiumBinding.bottomText;
        } else {
            tvPrice = null;
        }
        if (tvPrice != null) {
            AppUtils.getPrefHelper();
            SharedPreferences sharedPreferences2 = AppPrefs.preferences;
            k_2.g(sharedPreferences2);
            tvPrice.setText(sharedPreferences2.getString("setWeeklyPrice", ""));
        }
        Log.i("TAG2354", "initView: " + BillingClientHolder.formatPrice(fragment.productDetails));
        return j_2.a;
    }
}
