/*
 * Click listener shared by the five stars of a rating dialog; each instance carries its own index
 * and all of them write into one shared Ref.IntRef. A click stores its rating in that ref, then
 * sets every star view to a filled or unfilled drawable, tints the rate-us button, and shows a
 * message and an emoji chosen by the rating. Every resource lookup uses the owner's activity field
 * and passes null when that field is null, which clears the drawable, tint or text instead of
 * failing. Index values 0 to 3 have their own branches, and every other value, negative or above 4
 * included, takes the five-star branch.
 */
package app.dashboard.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import app.holder.RatingDialogHost;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RatingStarListener implements View.OnClickListener {
    /**
     * Ref.IntRef is a mutable int box shared by all listeners built with it, so after several
     * clicks it holds the rating of the last star clicked.
     */
    public final Ref.IntRef ratingState;
    // index + 1 is the rating chosen by this click
    public final int index;
    /**
     * Each branch sets all five star views, so no star keeps a drawable left over from an earlier
     * click.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    /**
     * Every branch gives its background the same rate_us_color tint, so the tint does not vary
     * with the rating.
     */
    public final RelativeLayout rateUsButton;
    /**
     * Gets one of two messages, depending on whether the rating is below 4 or not.
     */
    public final TextView textView;
    /**
     * Shows a different emoji drawable for each of the five ratings.
     */
    public final ImageView emojiImageView;
    /**
     * Only its activity field is read here, as the context for every drawable, color and string
     * lookup.
     */
    public final RatingDialogHost owner;

    /**
     * Parameter order differs from field order: owner comes third, between star1 and star2, and
     * index comes last.
     */
    public RatingStarListener(Ref.IntRef ratingState, ImageView star1, RatingDialogHost owner, ImageView star2, ImageView star3,
			ImageView star4, ImageView star5,
			RelativeLayout rateUsButton, TextView textView, ImageView emojiImageView, int index) {
		this.index = index;
        this.ratingState = ratingState;
        this.star1 = star1;
		this.owner = owner;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.rateUsButton = rateUsButton;
        this.textView = textView;
        this.emojiImageView = emojiImageView;
    }

    /**
     * The clicked view is not consulted; the branch is chosen by index alone.
     */
    @Override
    public final void onClick(View view) {
		// Worked mapping: index 0 gives rating 1, 1 gives 2, 2 gives 3, 3 gives 4, and 4 or any
		// other value gives 5.
		switch (this.index) {
			case 0: {
				Ref.IntRef rate = this.ratingState;
				ImageView star1 = this.star1;
				RatingDialogHost owner = this.owner;
				ImageView star2 = this.star2;
				ImageView star3 = this.star3;
				ImageView star4 = this.star4;
				ImageView star5 = this.star5;
				RelativeLayout rateUsButton = this.rateUsButton;
				TextView textView = this.textView;
				ImageView emojiImageView = this.emojiImageView;
				// These checks throw as soon as any captured value is null, before the rating is
				// written, so a null view leaves the previous rating in the shared ref.
				Intrinsics.checkNotNullParameter(rate, "$rate");
				Intrinsics.checkNotNullParameter(star1, "$star1");
				// owner is checked as well, so a listener built with a null owner fails here
				// rather than at the first activity lookup.
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(star2, "$star3");
				Intrinsics.checkNotNullParameter(star3, "$star2");
				Intrinsics.checkNotNullParameter(star4, "$star4");
				Intrinsics.checkNotNullParameter(star5, "$star5");
				Intrinsics.checkNotNullParameter(rateUsButton, "$rateUsBtn");
				Intrinsics.checkNotNullParameter(textView, "$textView2");
				Intrinsics.checkNotNullParameter(emojiImageView, "$emojiImageView");
				// The rating is stored before any view changes, so it is already updated even if a
				// later lookup throws.
				rate.element = 1;
				// owner.activity is re-read before each lookup; when it is null the setter
				// receives null and the view is cleared instead of an exception being thrown.
				Activity activity = (Activity) owner.activity;
				// Rating 1: only the star1 field gets the filled star; the other four get the
				// unfilled drawable.
				star1.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				star2.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_unfilledstar) : null);
				activity = (Activity) owner.activity;
				star3.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_unfilledstar) : null);
				activity = (Activity) owner.activity;
				star4.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_unfilledstar) : null);
				activity = (Activity) owner.activity;
				star5.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_unfilledstar) : null);
				activity = (Activity) owner.activity;
				// Same tint as every other branch; apart from the stars, only the text and emoji
				// below tell the ratings apart.
				rateUsButton.setBackgroundTintList(activity != null ? ContextCompat.getColorStateList(activity, R.color.rate_us_color) : null);
				activity = (Activity) owner.activity;
				// Ratings 1 to 3 share the exit_upset message; 4 and 5 use exit_thanks.
				textView.setText(activity != null ? activity.getString(R.string.exit_upset) : null);
				activity = (Activity) owner.activity;
				// Each rating has its own emoji: ic_emoji_sad2 here, then ic_emoji_sad,
				// ic_emoji_ufff, ic_emoji_happy and ic_emoji_happy_love for ratings 2 to 5.
				emojiImageView.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_emoji_sad2) : null);
				return;
			}
			case 1: {
				Ref.IntRef rate = this.ratingState;
				ImageView star1 = this.star1;
				RatingDialogHost owner = this.owner;
				ImageView star2 = this.star2;
				ImageView star3 = this.star3;
				ImageView star4 = this.star4;
				ImageView star5 = this.star5;
				RelativeLayout rateUsButton = this.rateUsButton;
				TextView textView = this.textView;
				ImageView emojiImageView = this.emojiImageView;
				Intrinsics.checkNotNullParameter(rate, "$rate");
				Intrinsics.checkNotNullParameter(star1, "$star3");
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(star2, "$star4");
				Intrinsics.checkNotNullParameter(star3, "$star5");
				Intrinsics.checkNotNullParameter(star4, "$star1");
				Intrinsics.checkNotNullParameter(star5, "$star2");
				Intrinsics.checkNotNullParameter(rateUsButton, "$rateUsBtn");
				Intrinsics.checkNotNullParameter(textView, "$textView2");
				Intrinsics.checkNotNullParameter(emojiImageView, "$emojiImageView");
				// Rating 2: the star4 and star5 fields get the filled drawable and star1 to star3
				// the unfilled one.
				rate.element = 2;
				Activity activity = (Activity) owner.activity;
				star1.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_unfilledstar) : null);
				activity = (Activity) owner.activity;
				star2.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_unfilledstar) : null);
				activity = (Activity) owner.activity;
				star3.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_unfilledstar) : null);
				activity = (Activity) owner.activity;
				star4.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				star5.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				rateUsButton.setBackgroundTintList(activity != null ? ContextCompat.getColorStateList(activity, R.color.rate_us_color) : null);
				activity = (Activity) owner.activity;
				textView.setText(activity != null ? activity.getString(R.string.exit_upset) : null);
				activity = (Activity) owner.activity;
				emojiImageView.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_emoji_sad) : null);
				return;
			}
			case 2: {
				Ref.IntRef rate = this.ratingState;
				ImageView star1 = this.star1;
				RatingDialogHost owner = this.owner;
				ImageView star2 = this.star2;
				ImageView star3 = this.star3;
				ImageView star4 = this.star4;
				ImageView star5 = this.star5;
				RelativeLayout rateUsButton = this.rateUsButton;
				TextView textView = this.textView;
				ImageView emojiImageView = this.emojiImageView;
				Intrinsics.checkNotNullParameter(rate, "$rate");
				Intrinsics.checkNotNullParameter(star1, "$star4");
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(star2, "$star5");
				Intrinsics.checkNotNullParameter(star3, "$star3");
				Intrinsics.checkNotNullParameter(star4, "$star2");
				Intrinsics.checkNotNullParameter(star5, "$star1");
				Intrinsics.checkNotNullParameter(rateUsButton, "$rateUsBtn");
				Intrinsics.checkNotNullParameter(textView, "$textView2");
				Intrinsics.checkNotNullParameter(emojiImageView, "$emojiImageView");
				// Rating 3: star3, star4 and star5 are filled and star1 and star2 unfilled, so
				// next to rating 2 only the star3 field changes.
				rate.element = 3;
				Activity activity = (Activity) owner.activity;
				star1.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_unfilledstar) : null);
				activity = (Activity) owner.activity;
				star2.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_unfilledstar) : null);
				activity = (Activity) owner.activity;
				star3.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				star4.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				star5.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				rateUsButton.setBackgroundTintList(activity != null ? ContextCompat.getColorStateList(activity, R.color.rate_us_color) : null);
				activity = (Activity) owner.activity;
				textView.setText(activity != null ? activity.getString(R.string.exit_upset) : null);
				activity = (Activity) owner.activity;
				emojiImageView.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_emoji_ufff) : null);
				return;
			}
			case 3: {
				Ref.IntRef rate = this.ratingState;
				ImageView star1 = this.star1;
				RatingDialogHost owner = this.owner;
				ImageView star2 = this.star2;
				ImageView star3 = this.star3;
				ImageView star4 = this.star4;
				ImageView star5 = this.star5;
				RelativeLayout rateUsButton = this.rateUsButton;
				TextView textView = this.textView;
				ImageView emojiImageView = this.emojiImageView;
				Intrinsics.checkNotNullParameter(rate, "$rate");
				Intrinsics.checkNotNullParameter(star1, "$star5");
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(star2, "$star2");
				Intrinsics.checkNotNullParameter(star3, "$star3");
				Intrinsics.checkNotNullParameter(star4, "$star4");
				Intrinsics.checkNotNullParameter(star5, "$star1");
				Intrinsics.checkNotNullParameter(rateUsButton, "$rateUsBtn");
				Intrinsics.checkNotNullParameter(textView, "$textView2");
				Intrinsics.checkNotNullParameter(emojiImageView, "$emojiImageView");
				// Rating 4 adds star2 to the filled set, leaving only star1 unfilled.
				rate.element = 4;
				Activity activity = (Activity) owner.activity;
				star1.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_unfilledstar) : null);
				activity = (Activity) owner.activity;
				star2.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				star3.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				star4.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				star5.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				rateUsButton.setBackgroundTintList(activity != null ? ContextCompat.getColorStateList(activity, R.color.rate_us_color) : null);
				activity = (Activity) owner.activity;
				textView.setText(activity != null ? activity.getString(R.string.exit_thanks) : null);
				activity = (Activity) owner.activity;
				emojiImageView.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_emoji_happy) : null);
				return;
			}
			default: {
				Ref.IntRef rate = this.ratingState;
				ImageView star1 = this.star1;
				RatingDialogHost owner = this.owner;
				ImageView star2 = this.star2;
				ImageView star3 = this.star3;
				ImageView star4 = this.star4;
				ImageView star5 = this.star5;
				RelativeLayout rateUsButton = this.rateUsButton;
				TextView textView = this.textView;
				ImageView emojiImageView = this.emojiImageView;
				Intrinsics.checkNotNullParameter(rate, "$rate");
				Intrinsics.checkNotNullParameter(star1, "$star2");
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(star2, "$star3");
				Intrinsics.checkNotNullParameter(star3, "$star4");
				Intrinsics.checkNotNullParameter(star4, "$star5");
				Intrinsics.checkNotNullParameter(star5, "$star1");
				Intrinsics.checkNotNullParameter(rateUsButton, "$rateUsBtn");
				Intrinsics.checkNotNullParameter(textView, "$textView2");
				Intrinsics.checkNotNullParameter(emojiImageView, "$emojiImageView");
				// Rating 5 also fills star1, so all five stars are filled whichever index reached
				// this default branch.
				rate.element = 5;
				Activity activity = (Activity) owner.activity;
				star1.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				star2.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				star3.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				star4.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				star5.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_star_fill) : null);
				activity = (Activity) owner.activity;
				rateUsButton.setBackgroundTintList(activity != null ? ContextCompat.getColorStateList(activity, R.color.rate_us_color) : null);
				activity = (Activity) owner.activity;
				// Same exit_thanks message as rating 4, so ratings 4 and 5 differ only in the
				// star1 drawable and the emoji.
				textView.setText(activity != null ? activity.getString(R.string.exit_thanks) : null);
				activity = (Activity) owner.activity;
				emojiImageView.setImageDrawable(activity != null ? AppCompatResources.getDrawable(activity, R.drawable.ic_emoji_happy_love) : null);
				return;
			}
		}
    }
}
