/*
 * Chooses by kind which screen receives the fetched subscription details. It casts target to that
 * screen, copies the matching products from BillingClientHolder into the screen's fields, and
 * launches a coroutine in the screen's lifecycle scope to show or cache the prices. Any other kind
 * does nothing.
 */
package factory;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragmentTrial;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

import java.util.concurrent.Callable;

import app.premium.listeners.TrialPriceCoroutine;
import app.premium.listeners.WeeklyPriceCoroutine;
import billing.BillingClientHolder;
import app.splash.SaveSubscriptionPricesTask;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * What runs once the subscriptions' details are fetched. Kind 4 (the splash screen): the screen
 * takes the weekly and the weekly-trial details and caches their prices. Kinds 2 (weekly premium
 * screen) and 3 (trial premium screen): the screen takes its product's details and shows its price.
 */
public final class BillingClientFactory implements Callable<Object> {

    /**
     * Must be the screen that matches kind; a mismatch fails with ClassCastException at the cast.
     */
    private final Object target;
    private final int kind;

    public BillingClientFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 2) {
            NewPremiumFragment fragment = (NewPremiumFragment) target;
            // Reads the holder's static field at the moment call runs, so the screen gets whatever
            // the holder has then.
            fragment.productDetails = BillingClientHolder.weeklyProduct;
            // The launch returns at once. The coroutine is cancelled with the fragment's
            // lifecycle, so a screen closed first may never show the price.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WeeklyPriceCoroutine(fragment, null));
        } else if (kind == 3) {
            NewPremiumFragmentTrial fragment = (NewPremiumFragmentTrial) target;
            fragment.productDetails = BillingClientHolder.weekly2Product;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrialPriceCoroutine(fragment, null));
        } else if (kind == 4) {
            SplashFragment fragment = (SplashFragment) target;
            fragment.weeklyDetails = BillingClientHolder.weeklyProduct;
            fragment.weeklyTrialDetails = BillingClientHolder.weekly2Product;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSubscriptionPricesTask(fragment, null));
        }
        // Always null; callers get no value back from this Callable.
        return null;
    }
}
