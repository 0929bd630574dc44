/*
 * Holds the rate-us dialog's views, passed in by the caller, and stores each star under two field
 * names.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of dialog_rate_us; the drawer looks its views up itself. The stars are read as
 * star1..star5 by the drawer and as starOne..starFive by the dismiss listener.
 */
public final class RateDialogBinding {
  public final CardView root;

  public final TextView rateDialogDisc;

  public final ImageView star1;

  public final ImageView star2;

  public final ImageView star3;

  public final ImageView star4;

  public final ImageView star5;

  /**
   * starOne through starFive are not separate views: the constructor assigns them the same objects
   * as star1 through star5, so a change made through either name shows on the one view.
   */
  public final ImageView starOne;

  public final ImageView starTwo;

  public final ImageView starThree;

  public final ImageView starFour;

  public final ImageView starFive;

  public final TextView rateDialogTitle;

  public final LinearLayout starsLayout;

  /**
   * Takes only five star views; the second set of names is filled from them, not from extra
   * arguments.
   */
  public RateDialogBinding(CardView root, TextView rateDialogDisc, ImageView star1,
      ImageView star2, ImageView star3, ImageView star4, ImageView star5,
      TextView rateDialogTitle, LinearLayout starsLayout) {
    this.root = root;
    this.rateDialogDisc = rateDialogDisc;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starOne = star1;
    this.starTwo = star2;
    this.starThree = star3;
    this.starFour = star4;
    this.starFive = star5;
    this.rateDialogTitle = rateDialogTitle;
    this.starsLayout = starsLayout;
  }
}
