/*
 * Empties a five-star rating row when its dialog is dismissed, so the next showing starts from
 * zero. The variant chosen at construction picks the row: 0 uses the exit-dialog binding held by
 * the dashboard fragment, and any other value uses a rating-dialog binding passed in directly.
 * Either way all five stars get the unfilled image and the shared counter is set to 0. The counter
 * is written in place, so any other holder of the same IntRef reads 0 afterwards.
 */
package app.dashboard;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import layouts.ExitDialogBinding;
import databinding.RateDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RatingDismissListener implements DialogInterface.OnDismissListener {
    // 0: target is a DashboardFragment, otherwise a RateDialogBinding
    public final int variant;
    /**
     * Held by reference. Writing its element here is visible to every other object holding the
     * same IntRef.
     */
    public final Ref.IntRef starsCount;
    /**
     * Cast on each dismiss to the type the variant names. A mismatch raises ClassCastException
     * before any star changes.
     */
    public final Object target;

    public RatingDismissListener(Object target, Ref.IntRef starsCount, int variant) {
        this.variant = variant;
        this.target = target;
        this.starsCount = starsCount;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ImageView imageView;
        int variant = this.variant;
        Ref.IntRef starsCount = this.starsCount;
        Object target = this.target;
        switch (variant) {
            case 0:
                DashboardFragment dashboardFragment = (DashboardFragment) target;
                // checkNotNullParameter throws on null, so a null fragment or counter fails before
                // any star is touched.
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(starsCount, "$starsCount");
                // The fragment's exitDialogBinding is read again before each star and may be null.
                // A null binding or star view just skips that star. The counter below is still
                // reset, even if no star was updated.
                ExitDialogBinding exitDialogBinding = dashboardFragment.exitDialogBinding;
                if (exitDialogBinding != null && (imageView = exitDialogBinding.starOne) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                ExitDialogBinding exitDialogBinding2 = dashboardFragment.exitDialogBinding;
                if (exitDialogBinding2 != null && (imageView = exitDialogBinding2.starTwo) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                ExitDialogBinding exitDialogBinding3 = dashboardFragment.exitDialogBinding;
                if (exitDialogBinding3 != null && (imageView = exitDialogBinding3.starThree) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                ExitDialogBinding exitDialogBinding4 = dashboardFragment.exitDialogBinding;
                if (exitDialogBinding4 != null && (imageView = exitDialogBinding4.starFour) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                ExitDialogBinding exitDialogBinding5 = dashboardFragment.exitDialogBinding;
                if (exitDialogBinding5 != null && (imageView = exitDialogBinding5.starFive) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                // Reset after the images so the score matches the emptied row. A score of 0 is
                // what the star click handlers treat as no rating.
                starsCount.element = 0;
                return;
            default:
                RateDialogBinding rateDialogBinding = (RateDialogBinding) target;
                Intrinsics.checkNotNullParameter(rateDialogBinding, "$rateUsBinding");
                Intrinsics.checkNotNullParameter(starsCount, "$starsCount");
                // Unlike the fragment branch, these star views are used without null checks, so a
                // missing view would throw here.
                rateDialogBinding.starOne.setImageResource(R.drawable.ic_unfilledstar);
                rateDialogBinding.starTwo.setImageResource(R.drawable.ic_unfilledstar);
                rateDialogBinding.starThree.setImageResource(R.drawable.ic_unfilledstar);
                rateDialogBinding.starFour.setImageResource(R.drawable.ic_unfilledstar);
                rateDialogBinding.starFive.setImageResource(R.drawable.ic_unfilledstar);
                starsCount.element = 0;
                return;
        }
    }
}
