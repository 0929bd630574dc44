package app.dashboard;

import android.app.Dialog;

import androidx.activity.OnBackPressedCallback;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import layouts.ExitDialogBinding;
import kotlin.jvm.internal.Ref;

/**
 * Back on the dashboard shows the exit dialog: its stars rate the app (the count starts at 0 each
 * time the dialog shows and is reset when it closes) and its exit button leaves the app.
 */
public final class DashboardBackPressCallback extends OnBackPressedCallback {
    public final DashboardFragment fragment;

    public DashboardBackPressCallback(DashboardFragment fragment, int kind) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        Dialog dialog = fragment.exitDialog;
        ExitDialogBinding binding = fragment.exitDialogBinding;
        if (dialog == null || binding == null || dialog.isShowing()) {
            return;
        }
        Ref.IntRef starsCount = new Ref.IntRef();
        dialog.setContentView(binding.root);
        binding.exitDialogExit.setOnClickListener(new DashboardClickListener(fragment, 10));
        binding.starOne.setOnClickListener(new RatingStarClickListener(fragment, starsCount, 0));
        binding.starTwo.setOnClickListener(new RatingStarClickListener(fragment, starsCount, 1));
        binding.starThree.setOnClickListener(new RatingStarClickListener(fragment, starsCount, 2));
        binding.starFour.setOnClickListener(new RatingStarClickListener(fragment, starsCount, 3));
        binding.starFive.setOnClickListener(new RatingStarClickListener(starsCount, fragment));
        dialog.setOnDismissListener(new RatingDismissListener(fragment, starsCount, 0));
        dialog.show();
    }
}
