/*
 * Handles clicks on the trial premium screen, choosing the action by the buttonId fixed at
 * construction. Button 0 launches the billing flow with the trial fragment's productDetails; every
 * other id calls the fragment's handleInitialAction().
 */
package app.premium.listeners;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.ProductDetails;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragmentTrial;

import billing.BillingClientHolder;
import kotlin.jvm.internal.Intrinsics;

public final class TrialPremiumClickListener implements View.OnClickListener {
    public final int buttonId;
    public final NewPremiumFragmentTrial fragment;

    public TrialPremiumClickListener(NewPremiumFragmentTrial fragment, int buttonId) {
        this.buttonId = buttonId;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (this.buttonId) {
            case 0:
                NewPremiumFragmentTrial newPremiumFragmentTrial = this.fragment;
                ProductDetails productDetails = newPremiumFragmentTrial.productDetails;
                // While the trial fragment has no productDetails yet, the purchase click does
                // nothing.
                if (productDetails != null) {
                    Activity activity = newPremiumFragmentTrial.activity;
                    // When the lateinit-style activity was never set, this throws
                    // UninitializedPropertyAccessException, so billing never starts without an
                    // activity.
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    BillingClientHolder.launchBilling(activity, productDetails);
                    break;
                }
                break;
            // Id 1 and any unlisted id share this path.
            case 1:
                this.fragment.handleInitialAction();
                break;
            default:
                this.fragment.handleInitialAction();
                break;
        }
    }
}
