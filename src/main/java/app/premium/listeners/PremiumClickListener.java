/*
 * Routes a click on the premium screen by a fixed buttonId. A value of 0 starts the billing
 * purchase flow for the fragment's product, and any other value hands off to
 * fragment.handleInitialAction().
 */
package app.premium.listeners;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.ProductDetails;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragment;

import billing.BillingClientHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumClickListener implements View.OnClickListener {
    public final int buttonId;
    public final NewPremiumFragment fragment;

    public PremiumClickListener(NewPremiumFragment fragment, int buttonId) {
        this.buttonId = buttonId;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (this.buttonId) {
            case 0:
                NewPremiumFragment newPremiumFragment = this.fragment;
                ProductDetails productDetails = newPremiumFragment.productDetails;
                // A click is ignored until the fragment has productDetails.
                if (productDetails != null) {
                    Activity activity = newPremiumFragment.activity;
                    // The Kotlin helper throws UninitializedPropertyAccessException naming
                    // activity, so launchBilling only ever gets a non-null activity.
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    BillingClientHolder.launchBilling(activity, productDetails);
                    break;
                }
                break;
            // Case 1 and the default branch do the same thing.
            case 1:
                this.fragment.handleInitialAction();
                break;
            default:
                this.fragment.handleInitialAction();
                break;
        }
    }
}
