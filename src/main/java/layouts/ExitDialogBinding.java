/*
 * Holds the exit dialog's views, filled only through the constructor. There is no bind method, so
 * whoever inflates dialog_exit must find each view itself and pass it in. Every field is final and
 * set once.
 */
package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Binding of dialog_exit; DashboardFragment looks its views up itself. */
public final class ExitDialogBinding {
  /**
   * The top-level view of the dialog layout.
   */
  public final RelativeLayout root;

  public final TextView exitDialogExit;

  public final TextView rateDialogDisc;

  /**
   * The five star images, declared first to fifth.
   */
  public final ImageView starOne;

  public final ImageView starTwo;

  public final ImageView starThree;

  public final ImageView starFour;

  public final ImageView starFive;

  public final LinearLayout starsLayout;

  /**
   * Arguments are stored as given with no checks, so any view passed as null stays null.
   */
  public ExitDialogBinding(RelativeLayout root, TextView exitDialogExit, TextView rateDialogDisc,
      ImageView starOne, ImageView starTwo, ImageView starThree, ImageView starFour,
      ImageView starFive, LinearLayout starsLayout) {
    this.root = root;
    this.exitDialogExit = exitDialogExit;
    this.rateDialogDisc = rateDialogDisc;
    this.starOne = starOne;
    this.starTwo = starTwo;
    this.starThree = starThree;
    this.starFour = starFour;
    this.starFive = starFive;
    this.starsLayout = starsLayout;
  }
}
