/*
 * Routes system back presses on the ID card screen to the fragment's ad flow with the "backBtn"
 * action, the same action the on-screen back button passes through IdCardClickListener.
 */
package app.idcard.tasks;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;

import androidx.activity.OnBackPressedCallback;

import loading.AdLoadingBinding;
import app.holder.IdCardBinding;

public final class IdCardBackPressCallback extends OnBackPressedCallback {
    public final IdCardBinding binding;

    public final IdCardFragment fragment;

    public IdCardBackPressCallback(IdCardBinding binding, IdCardFragment idCardFragment) {

        // Passing true makes the callback enabled from creation, so back presses reach it instead
        // of the default back navigation.
        super(true);
        this.binding = binding;
        this.fragment = idCardFragment;
    }

    /* back is ignored while the ad loading layout is shown */
    @Override
    public final void handleOnBackPressed() {
        ConstraintLayout root = (ConstraintLayout) ((AdLoadingBinding) binding.adLoadingLayout).root;

        if (root.getVisibility() != View.VISIBLE) {
            String action = "backBtn";
            fragment.showAd(action);
        }
    }
}
