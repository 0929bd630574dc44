/*
 * Handles taps on the five stars of the rate-us dialog: each tap fills the stars up to the one
 * pressed, or clears them if that rating was already chosen, and stores the result in a counter
 * shared with the other star listeners. A resulting rating of 1 to 3 closes the dialog and opens
 * feedback, 4 or 5 closes it and opens app rating, and 0 leaves it open with a toast asking for a
 * rating. The five branches differ only in which star they stand for.
 */
package app.ui.drawer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.drawer.DrawerFragment;

import databinding.RateDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.widget.Toast;


/**
 * One instance per star; all instances for a dialog share the binding, counter, fragment and
 * dialog.
 */
public final class RateStarClickListener implements View.OnClickListener {
    /**
     * Zero-based star position, so the rating a tap sets is starIndex + 1; the first constructor
     * accepts any value, and anything outside 0 to 3 runs the fifth-star branch.
     */
    public final int starIndex;
    public final RateDialogBinding binding;
    /**
     * Current rating, 0 meaning none; the same IntRef is also read by the dialog's dismiss
     * listener.
     */
    public final Ref.IntRef starsCount;
    public final DrawerFragment drawerFragment;
    public final Dialog dialog;

    public RateStarClickListener(RateDialogBinding binding, Ref.IntRef starsCount, DrawerFragment drawerFragment, Dialog dialog, int starIndex) {
        this.starIndex = starIndex;
        this.binding = binding;
        this.starsCount = starsCount;
        this.drawerFragment = drawerFragment;
        this.dialog = dialog;
    }

    /**
     * Used for the fifth star: starIndex is fixed at 4 and the arguments come in a different order
     * from the other constructor.
     */
    public RateStarClickListener(Ref.IntRef starsCount, RateDialogBinding binding, DrawerFragment drawerFragment, Dialog dialog) {
        starIndex = 4;
        this.starsCount = starsCount;
        this.binding = binding;
        this.drawerFragment = drawerFragment;
        this.dialog = dialog;
    }

    /**
     * Every branch runs the same three steps: reset the stars above this one, toggle this star's
     * rating, then act on the new count.
     */
    @Override
    public final void onClick(View view) {
        // Fields are copied into locals; the switch on starIndex selects the branch for this star.
        int starIndex = this.starIndex;
        Dialog dialog = this.dialog;
        DrawerFragment drawerFragment = this.drawerFragment;
        RateDialogBinding binding = this.binding;
        Ref.IntRef starsCount = this.starsCount;
        switch (starIndex) {
            case 0: {
                // Fails fast if any captured value is null; every branch repeats these checks.
                Intrinsics.checkNotNullParameter(binding, "$rateUsBinding");
                Intrinsics.checkNotNullParameter(starsCount, "$starsCount");
                Intrinsics.checkNotNullParameter(drawerFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                ((ImageView) binding.star2).setImageResource(R.drawable.ic_unfilledstar);
                ((ImageView) binding.star3).setImageResource(R.drawable.ic_unfilledstar);
                ((ImageView) binding.star4).setImageResource(R.drawable.ic_unfilledstar);
                ((ImageView) binding.star5).setImageResource(R.drawable.ic_unfilledstar);
                // Tapping the first star when the rating is already 1 clears it to 0; any other
                // prior rating becomes 1, e.g. a prior 4 followed by a tap here gives 1, with
                // stars two to five already reset above.
                if (starsCount.element == 1) {
                    ((ImageView) binding.star1).setImageResource(R.drawable.ic_unfilledstar);
                    starsCount.element = 0;
                } else {
                    starsCount.element = 1;
                    ((ImageView) binding.star1).setImageResource(R.drawable.ic_star_fill);
                }
                // Re-reads the shared counter just written; in this branch it is 0 or 1.
                int count = starsCount.element;
                if (count != 0) {
                    // Ratings 1 to 3 route to feedback and 4 to 5 to app rating, both after
                    // closing the dialog; a value outside 0 to 5 returns with nothing done.
                    if (count == 1 || count == 2 || count == 3) {
                        dialog.dismiss();
                        drawerFragment.sendFeedback();
                        return;
                    } else if (count == 4 || count == 5) {
                        dialog.dismiss();
                        drawerFragment.rateApp();
                        return;
                    } else {
                        return;
                    }
                }
                // A zero rating keeps the dialog open and shows a short toast; the toast needs the
                // activity, and a missing one throws UninitializedPropertyAccessException out of
                // the click.
                Activity activity = drawerFragment.activity;
                if (activity != null) {
                    Toast.makeText(activity, R.string.provide_rating, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter(binding, "$rateUsBinding");
                Intrinsics.checkNotNullParameter(starsCount, "$starsCount");
                Intrinsics.checkNotNullParameter(drawerFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                ((ImageView) binding.star3).setImageResource(R.drawable.ic_unfilledstar);
                ((ImageView) binding.star4).setImageResource(R.drawable.ic_unfilledstar);
                ((ImageView) binding.star5).setImageResource(R.drawable.ic_unfilledstar);
                // Second star: stars three to five are reset first; a repeat tap at rating 2
                // clears stars one and two to 0, otherwise the rating becomes 2 with stars one and
                // two filled.
                if (starsCount.element == 2) {
                    ((ImageView) binding.star1).setImageResource(R.drawable.ic_unfilledstar);
                    ((ImageView) binding.star2).setImageResource(R.drawable.ic_unfilledstar);
                    starsCount.element = 0;
                } else {
                    starsCount.element = 2;
                    ((ImageView) binding.star1).setImageResource(R.drawable.ic_star_fill);
                    ((ImageView) binding.star2).setImageResource(R.drawable.ic_star_fill);
                }
                // Same routing as the first star: 2 goes to feedback, 0 to the toast.
                int count = starsCount.element;
                if (count != 0) {
                    if (count == 1 || count == 2 || count == 3) {
                        dialog.dismiss();
                        drawerFragment.sendFeedback();
                        return;
                    } else if (count == 4 || count == 5) {
                        dialog.dismiss();
                        drawerFragment.rateApp();
                        return;
                    } else {
                        return;
                    }
                }
                // Reached only after a repeat tap cleared the rating; the toast asks for a new
                // choice.
                Activity activity = drawerFragment.activity;
                if (activity != null) {
                    Toast.makeText(activity, R.string.provide_rating, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(binding, "$rateUsBinding");
                Intrinsics.checkNotNullParameter(starsCount, "$starsCount");
                Intrinsics.checkNotNullParameter(drawerFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                ((ImageView) binding.star4).setImageResource(R.drawable.ic_unfilledstar);
                ((ImageView) binding.star5).setImageResource(R.drawable.ic_unfilledstar);
                // Third star: a prior rating of 3 clears to 0; e.g. a prior 1 followed by a tap
                // here fills stars one to three and sets 3.
                if (starsCount.element == 3) {
                    ((ImageView) binding.star1).setImageResource(R.drawable.ic_unfilledstar);
                    ((ImageView) binding.star2).setImageResource(R.drawable.ic_unfilledstar);
                    ((ImageView) binding.star3).setImageResource(R.drawable.ic_unfilledstar);
                    starsCount.element = 0;
                } else {
                    starsCount.element = 3;
                    ((ImageView) binding.star1).setImageResource(R.drawable.ic_star_fill);
                    ((ImageView) binding.star2).setImageResource(R.drawable.ic_star_fill);
                    ((ImageView) binding.star3).setImageResource(R.drawable.ic_star_fill);
                }
                // 3 is the highest rating that still goes to sendFeedback.
                int count = starsCount.element;
                if (count != 0) {
                    if (count == 1 || count == 2 || count == 3) {
                        dialog.dismiss();
                        drawerFragment.sendFeedback();
                        return;
                    } else if (count == 4 || count == 5) {
                        dialog.dismiss();
                        drawerFragment.rateApp();
                        return;
                    } else {
                        return;
                    }
                }
                // Cleared rating again: toast, dialog left open.
                Activity activity = drawerFragment.activity;
                if (activity != null) {
                    Toast.makeText(activity, R.string.provide_rating, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
            case 3: {
                Intrinsics.checkNotNullParameter(binding, "$rateUsBinding");
                Intrinsics.checkNotNullParameter(starsCount, "$starsCount");
                Intrinsics.checkNotNullParameter(drawerFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                ((ImageView) binding.star5).setImageResource(R.drawable.ic_unfilledstar);
                // Fourth star: only star five is reset beforehand; a prior 4 clears stars one to
                // four to 0, otherwise the rating becomes 4 and stars one to four are filled.
                if (starsCount.element == 4) {
                    ((ImageView) binding.star1).setImageResource(R.drawable.ic_unfilledstar);
                    ((ImageView) binding.star2).setImageResource(R.drawable.ic_unfilledstar);
                    ((ImageView) binding.star3).setImageResource(R.drawable.ic_unfilledstar);
                    ((ImageView) binding.star4).setImageResource(R.drawable.ic_unfilledstar);
                    starsCount.element = 0;
                } else {
                    starsCount.element = 4;
                    ((ImageView) binding.star1).setImageResource(R.drawable.ic_star_fill);
                    ((ImageView) binding.star2).setImageResource(R.drawable.ic_star_fill);
                    ((ImageView) binding.star3).setImageResource(R.drawable.ic_star_fill);
                    ((ImageView) binding.star4).setImageResource(R.drawable.ic_star_fill);
                }
                // 4 is the lowest rating sent to rateApp rather than to feedback.
                int count = starsCount.element;
                if (count != 0) {
                    if (count == 1 || count == 2 || count == 3) {
                        dialog.dismiss();
                        drawerFragment.sendFeedback();
                        return;
                    } else if (count == 4 || count == 5) {
                        dialog.dismiss();
                        drawerFragment.rateApp();
                        return;
                    } else {
                        return;
                    }
                }
                // Same toast path when the repeat tap cleared the rating.
                Activity activity = drawerFragment.activity;
                if (activity != null) {
                    Toast.makeText(activity, R.string.provide_rating, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
            // Fifth star, also the branch for any starIndex above 3 or below 0; nothing lies above
            // it, so no stars are reset first.
            default: {
                Intrinsics.checkNotNullParameter(starsCount, "$starsCount");
                Intrinsics.checkNotNullParameter(binding, "$rateUsBinding");
                Intrinsics.checkNotNullParameter(drawerFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                // A repeat tap at 5 clears all five stars to 0; otherwise the rating becomes 5
                // with every star filled.
                if (starsCount.element == 5) {
                    ((ImageView) binding.star1).setImageResource(R.drawable.ic_unfilledstar);
                    ((ImageView) binding.star2).setImageResource(R.drawable.ic_unfilledstar);
                    ((ImageView) binding.star3).setImageResource(R.drawable.ic_unfilledstar);
                    ((ImageView) binding.star4).setImageResource(R.drawable.ic_unfilledstar);
                    ((ImageView) binding.star5).setImageResource(R.drawable.ic_unfilledstar);
                    starsCount.element = 0;
                } else {
                    starsCount.element = 5;
                    ((ImageView) binding.star1).setImageResource(R.drawable.ic_star_fill);
                    ((ImageView) binding.star2).setImageResource(R.drawable.ic_star_fill);
                    ((ImageView) binding.star3).setImageResource(R.drawable.ic_star_fill);
                    ((ImageView) binding.star4).setImageResource(R.drawable.ic_star_fill);
                    ((ImageView) binding.star5).setImageResource(R.drawable.ic_star_fill);
                }
                // 5 routes to rateApp after dismissing; 0 falls through to the toast.
                int count = starsCount.element;
                if (count != 0) {
                    if (count == 1 || count == 2 || count == 3) {
                        dialog.dismiss();
                        drawerFragment.sendFeedback();
                        return;
                    } else if (count == 4 || count == 5) {
                        dialog.dismiss();
                        drawerFragment.rateApp();
                        return;
                    } else {
                        return;
                    }
                }
                // Same toast path as the other branches; the dialog stays open for another choice.
                Activity activity = drawerFragment.activity;
                if (activity != null) {
                    Toast.makeText(activity, R.string.provide_rating, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
        }
    }
}
