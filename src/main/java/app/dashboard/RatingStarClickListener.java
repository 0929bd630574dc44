/*
 * Handles a tap on one of five rating stars in the dashboard's exit dialog: it toggles the
 * selection, then acts on the resulting score. A tap on star n first clears every star above n. If
 * the shared counter already equals n, it then clears stars one to n and sets the counter to 0.
 * Otherwise it fills stars one to n and sets the counter to n. A new score of 0 shows a rating
 * prompt and keeps the dialog open; 1 to 3 dismiss the dialog and call sendFeedback; 4 or 5
 * dismiss it and call openStoreListing.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import layouts.ExitDialogBinding;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;
import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RatingStarClickListener implements View.OnClickListener {
    // 0..3 select stars one to four, any other value the fifth star
    public final int starIndex;
    /**
     * Supplies the exit dialog, its binding, the activity used for toasts, and the feedback and
     * store actions. Each of these is read from the fragment at tap time.
     */
    public final DashboardFragment fragment;
    /**
     * Current score from 0 to 5. Each tap reads it to decide the toggle, writes it, then reads it
     * again to pick the outcome. Listeners built with the same IntRef share one running score.
     */
    public final Ref.IntRef starsCount;

    /**
     * starIndex is stored as given. Any value outside 0 to 3 behaves as the fifth star.
     */
    public RatingStarClickListener(DashboardFragment fragment, Ref.IntRef starsCount, int starIndex) {
        this.starIndex = starIndex;
        this.fragment = fragment;
        this.starsCount = starsCount;
    }

    /**
     * Builds the fifth-star listener: 4 is outside 0 to 3, so it falls to the default branch.
     */
    public RatingStarClickListener(Ref.IntRef starsCount, DashboardFragment fragment) {
        this.starIndex = 4;
        this.starsCount = starsCount;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Reused for every star lookup. Each lookup goes through the fragment's current
        // exitDialogBinding, which may be null, so a missing binding or star view silently skips
        // that one image change while the score logic still runs.
        ImageView imageView;
        int starIndex = this.starIndex;
        Ref.IntRef starsCount = this.starsCount;
        // Every branch takes the same three steps: clear the stars above the tapped one, toggle
        // the tapped range, then act on the score. The final step reads the counter after the
        // toggle, so the outcome follows the value just written, not the value at tap time.
        switch (starIndex) {
            case 0:
                // Throws on a null fragment or counter before any star image or score changes.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(starsCount, "$starsCount");
                ExitDialogBinding exitDialogBinding1 = this.fragment.exitDialogBinding;
                // Stars two to five are cleared first, so a higher earlier selection is undone
                // before star one is toggled. Example: score 4, tap star one, and stars two to
                // four go empty.
                if (exitDialogBinding1 != null && (imageView = exitDialogBinding1.starTwo) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                ExitDialogBinding exitDialogBinding2 = this.fragment.exitDialogBinding;
                if (exitDialogBinding2 != null && (imageView = exitDialogBinding2.starThree) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                ExitDialogBinding exitDialogBinding3 = this.fragment.exitDialogBinding;
                if (exitDialogBinding3 != null && (imageView = exitDialogBinding3.starFour) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                ExitDialogBinding exitDialogBinding4 = this.fragment.exitDialogBinding;
                if (exitDialogBinding4 != null && (imageView = exitDialogBinding4.starFive) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                // A second tap on star one while the score is 1 deselects it: star one is cleared
                // and the score drops to 0.
                if (starsCount.element == 1) {
                    ExitDialogBinding exitDialogBinding5 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding5 != null && (imageView = exitDialogBinding5.starOne) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    starsCount.element = 0;
                } else {
                    // Any other score becomes 1 with only star one filled. Example: score 5
                    // becomes 1, and stars two to five were already emptied above.
                    starsCount.element = 1;
                    ExitDialogBinding exitDialogBinding6 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding6 != null && (imageView = exitDialogBinding6.starOne) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                }
                // The score here is 0 or 1, so this tap ends in the rating prompt or the feedback
                // path.
                int i = starsCount.element;
                if (i == 0) {
                    Activity activity = this.fragment.activity;
                    if (activity != null) {
                        // A score of 0 keeps the dialog open and only shows a short toast asking
                        // for a rating. With no activity set, an
                        // UninitializedPropertyAccessException is thrown after the stars and score
                        // have already changed.
                        Toast.makeText(activity, R.string.provide_rating, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
                if (i == 1 || i == 2 || i == 3) {
                    // The dialog is dismissed only when the fragment holds one. sendFeedback is
                    // called either way.
                    Dialog dialog = this.fragment.exitDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    this.fragment.sendFeedback();
                    return;
                }
                if (i == 4 || i == 5) {
                    Dialog dialog2 = this.fragment.exitDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    // High scores dismiss the dialog and open the store listing instead of sending
                    // feedback.
                    this.fragment.openStoreListing();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(starsCount, "$starsCount");
                ExitDialogBinding exitDialogBinding7 = this.fragment.exitDialogBinding;
                // Star two's branch clears stars three to five and leaves stars one and two to the
                // toggle below.
                if (exitDialogBinding7 != null && (imageView = exitDialogBinding7.starThree) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                ExitDialogBinding exitDialogBinding8 = this.fragment.exitDialogBinding;
                if (exitDialogBinding8 != null && (imageView = exitDialogBinding8.starFour) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                ExitDialogBinding exitDialogBinding9 = this.fragment.exitDialogBinding;
                if (exitDialogBinding9 != null && (imageView = exitDialogBinding9.starFive) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                // A score of 2 means star two set the current selection. The tap then empties
                // stars one and two and returns the score to 0. Example: score 2, tap star two,
                // and the prompt toast appears.
                if (starsCount.element == 2) {
                    ExitDialogBinding exitDialogBinding10 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding10 != null && (imageView = exitDialogBinding10.starOne) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    ExitDialogBinding exitDialogBinding11 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding11 != null && (imageView = exitDialogBinding11.starTwo) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    starsCount.element = 0;
                } else {
                    // From any other score the result is 2 with stars one and two filled. Example:
                    // score 5 drops to 2, and stars three to five were cleared above.
                    starsCount.element = 2;
                    ExitDialogBinding exitDialogBinding12 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding12 != null && (imageView = exitDialogBinding12.starOne) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                    ExitDialogBinding exitDialogBinding13 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding13 != null && (imageView = exitDialogBinding13.starTwo) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                }
                // The score is now 0 or 2: 0 gives the prompt, and 2 falls in the 1 to 3 feedback
                // range.
                int i2 = starsCount.element;
                if (i2 == 0) {
                    Activity activity2 = this.fragment.activity;
                    if (activity2 != null) {
                        Toast.makeText(activity2, R.string.provide_rating, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
                // A score of 2 lands here: the dialog is dismissed and feedback is sent.
                if (i2 == 1 || i2 == 2 || i2 == 3) {
                    Dialog dialog3 = this.fragment.exitDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    this.fragment.sendFeedback();
                    return;
                }
                if (i2 == 4 || i2 == 5) {
                    Dialog dialog4 = this.fragment.exitDialog;
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                    this.fragment.openStoreListing();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(starsCount, "$starsCount");
                ExitDialogBinding exitDialogBinding14 = this.fragment.exitDialogBinding;
                // Star three's branch has only stars four and five above it to clear.
                if (exitDialogBinding14 != null && (imageView = exitDialogBinding14.starFour) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                ExitDialogBinding exitDialogBinding15 = this.fragment.exitDialogBinding;
                if (exitDialogBinding15 != null && (imageView = exitDialogBinding15.starFive) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                // A score of 3 and a tap on star three empties stars one to three and gives 0.
                if (starsCount.element == 3) {
                    ExitDialogBinding exitDialogBinding16 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding16 != null && (imageView = exitDialogBinding16.starOne) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    ExitDialogBinding exitDialogBinding17 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding17 != null && (imageView = exitDialogBinding17.starTwo) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    ExitDialogBinding exitDialogBinding18 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding18 != null && (imageView = exitDialogBinding18.starThree) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    starsCount.element = 0;
                } else {
                    // Otherwise the score becomes 3 and stars one to three are filled. Example:
                    // from 1, stars two and three join star one.
                    starsCount.element = 3;
                    ExitDialogBinding exitDialogBinding19 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding19 != null && (imageView = exitDialogBinding19.starOne) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                    ExitDialogBinding exitDialogBinding20 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding20 != null && (imageView = exitDialogBinding20.starTwo) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                    ExitDialogBinding exitDialogBinding21 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding21 != null && (imageView = exitDialogBinding21.starThree) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                }
                int i3 = starsCount.element;
                if (i3 == 0) {
                    Activity activity3 = this.fragment.activity;
                    if (activity3 != null) {
                        Toast.makeText(activity3, R.string.provide_rating, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
                // 3 is the highest score that still takes the feedback path rather than the store.
                if (i3 == 1 || i3 == 2 || i3 == 3) {
                    Dialog dialog5 = this.fragment.exitDialog;
                    if (dialog5 != null) {
                        dialog5.dismiss();
                    }
                    this.fragment.sendFeedback();
                    return;
                }
                if (i3 == 4 || i3 == 5) {
                    Dialog dialog6 = this.fragment.exitDialog;
                    if (dialog6 != null) {
                        dialog6.dismiss();
                    }
                    this.fragment.openStoreListing();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(starsCount, "$starsCount");
                ExitDialogBinding exitDialogBinding22 = this.fragment.exitDialogBinding;
                // Star four's branch has only star five above it to clear.
                if (exitDialogBinding22 != null && (imageView = exitDialogBinding22.starFive) != null) {
                    imageView.setImageResource(R.drawable.ic_unfilledstar);
                }
                // A score of 4 and a tap on star four clears stars one to four and resets the
                // score to 0.
                if (starsCount.element == 4) {
                    ExitDialogBinding exitDialogBinding23 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding23 != null && (imageView = exitDialogBinding23.starOne) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    ExitDialogBinding exitDialogBinding24 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding24 != null && (imageView = exitDialogBinding24.starTwo) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    ExitDialogBinding exitDialogBinding25 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding25 != null && (imageView = exitDialogBinding25.starThree) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    ExitDialogBinding exitDialogBinding26 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding26 != null && (imageView = exitDialogBinding26.starFour) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    starsCount.element = 0;
                } else {
                    // Otherwise the score becomes 4 with stars one to four filled. Example: from
                    // 2, stars three and four are added.
                    starsCount.element = 4;
                    ExitDialogBinding exitDialogBinding27 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding27 != null && (imageView = exitDialogBinding27.starOne) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                    ExitDialogBinding exitDialogBinding28 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding28 != null && (imageView = exitDialogBinding28.starTwo) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                    ExitDialogBinding exitDialogBinding29 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding29 != null && (imageView = exitDialogBinding29.starThree) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                    ExitDialogBinding exitDialogBinding30 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding30 != null && (imageView = exitDialogBinding30.starFour) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                }
                // Here the score is 0 or 4, so the tap ends in the prompt or the store listing.
                int i4 = starsCount.element;
                if (i4 == 0) {
                    Activity activity4 = this.fragment.activity;
                    if (activity4 != null) {
                        Toast.makeText(activity4, R.string.provide_rating, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
                if (i4 == 1 || i4 == 2 || i4 == 3) {
                    Dialog dialog7 = this.fragment.exitDialog;
                    if (dialog7 != null) {
                        dialog7.dismiss();
                    }
                    this.fragment.sendFeedback();
                    return;
                }
                // 4 is the lowest score that reaches openStoreListing.
                if (i4 == 4 || i4 == 5) {
                    Dialog dialog8 = this.fragment.exitDialog;
                    if (dialog8 != null) {
                        dialog8.dismiss();
                    }
                    this.fragment.openStoreListing();
                    return;
                }
                return;
            default:
                // The fifth star has no stars above it, so this branch goes straight to the
                // toggle. Its null checks run in the reverse order of the other branches, with the
                // same effect.
                Intrinsics.checkNotNullParameter(starsCount, "$starsCount");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A score of 5 and a tap on the fifth star clears all five stars, resets to 0 and
                // shows the prompt.
                if (starsCount.element == 5) {
                    ExitDialogBinding exitDialogBinding31 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding31 != null && (imageView = exitDialogBinding31.starOne) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    ExitDialogBinding exitDialogBinding32 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding32 != null && (imageView = exitDialogBinding32.starTwo) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    ExitDialogBinding exitDialogBinding33 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding33 != null && (imageView = exitDialogBinding33.starThree) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    ExitDialogBinding exitDialogBinding34 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding34 != null && (imageView = exitDialogBinding34.starFour) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    ExitDialogBinding exitDialogBinding35 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding35 != null && (imageView = exitDialogBinding35.starFive) != null) {
                        imageView.setImageResource(R.drawable.ic_unfilledstar);
                    }
                    starsCount.element = 0;
                } else {
                    // Any other score becomes 5 with every star filled. Example: from 0, all five
                    // fill and the store listing follows below.
                    starsCount.element = 5;
                    ExitDialogBinding exitDialogBinding36 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding36 != null && (imageView = exitDialogBinding36.starOne) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                    ExitDialogBinding exitDialogBinding37 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding37 != null && (imageView = exitDialogBinding37.starTwo) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                    ExitDialogBinding exitDialogBinding38 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding38 != null && (imageView = exitDialogBinding38.starThree) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                    ExitDialogBinding exitDialogBinding39 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding39 != null && (imageView = exitDialogBinding39.starFour) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                    ExitDialogBinding exitDialogBinding40 = this.fragment.exitDialogBinding;
                    if (exitDialogBinding40 != null && (imageView = exitDialogBinding40.starFive) != null) {
                        imageView.setImageResource(R.drawable.ic_star_fill);
                    }
                }
                // The score is 0 or 5, so the result is either the prompt or the store listing.
                int i5 = starsCount.element;
                if (i5 == 0) {
                    Activity activity5 = this.fragment.activity;
                    if (activity5 != null) {
                        Toast.makeText(activity5, R.string.provide_rating, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
                if (i5 == 1 || i5 == 2 || i5 == 3) {
                    Dialog dialog9 = this.fragment.exitDialog;
                    if (dialog9 != null) {
                        dialog9.dismiss();
                    }
                    this.fragment.sendFeedback();
                    return;
                }
                if (i5 == 4 || i5 == 5) {
                    Dialog dialog10 = this.fragment.exitDialog;
                    if (dialog10 != null) {
                        dialog10.dismiss();
                    }
                    this.fragment.openStoreListing();
                    return;
                }
                return;
        }
    }
}
