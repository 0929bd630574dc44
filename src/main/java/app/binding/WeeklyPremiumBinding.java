/*
 * Inflates the weekly_premium layout and checks that each expected child view exists, keeping
 * references to the root and six of those children for callers. inflate inflates without
 * attaching, then looks up ids one after another inside a labeled block. It either returns a
 * filled binding or throws with the resource name of the first absent id. The order of the lookups
 * decides which id is reported when several are absent. Fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import androidx.viewbinding.ViewBindings;


/**
 * Holds the views a caller needs from one inflated weekly_premium tree; instances come from
 * inflate, or from the constructor when the views are already at hand.
 */
public final class WeeklyPremiumBinding {
  /**
   * Top of the inflated tree; inflate casts the inflated view to ConstraintLayout, so a layout
   * whose root is another type fails with a ClassCastException at that point.
   */
  public final ConstraintLayout rootView;

  /**
   * These six children are the only ones kept; every other looked-up view is verified and then
   * dropped when inflate returns.
   */
  public final ConstraintLayout adLoading;

  public final TextView bottomText;

  public final AppCompatButton continueBtn;

  public final ImageView crossLeft;

  public final ImageView crossRight;

  /**
   * Typed as plain View because inflate does not cast this lookup.
   */
  public final View emptySpace;

  /**
   * Stores the given references as they are, with no null check, so it does not verify that the
   * views come from the same tree.
   */
  public WeeklyPremiumBinding(ConstraintLayout rootView,
      ConstraintLayout adLoading, TextView bottomText,
      AppCompatButton continueBtn, ImageView crossLeft,
      ImageView crossRight, View emptySpace) {
    this.rootView = rootView;
    this.adLoading = adLoading;
    this.bottomText = bottomText;
    this.continueBtn = continueBtn;
    this.crossLeft = crossLeft;
    this.crossRight = crossRight;
    this.emptySpace = emptySpace;
  }

  /**
   * Inflates with attachToRoot false, so the returned tree is not added to parent; parent only
   * supplies layout parameters, and the caller must add rootView to the hierarchy itself.
   */
  public static WeeklyPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.weekly_premium, parent, false);
    // Holds the id of the lookup in progress; each step assigns it before searching, so when a
    // break leaves the block it still names the view that was not found.
    int id;
    // every view of the layout must be present; the first missing one is reported below
    missingId: {
      // Example: if adLoading is present but ads_chk is absent, id is R.id.ads_chk at the break,
      // and that name goes into the exception message.
      id = R.id.adLoading;
      // A view that exists but has another class makes this cast throw ClassCastException, not the
      // missing-view exception at the end.
      ConstraintLayout adLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLoading == null) {
        break missingId;
      }

      // The ads_, customer_, unlimited_ and unlock_ groups below are each checked as chk, cross,
      // icon and txt views, but none of them reaches the binding.
      id = R.id.ads_chk;
      AppCompatImageView adsChk = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (adsChk == null) {
        break missingId;
      }

      id = R.id.ads_cross;
      AppCompatImageView adsCross = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (adsCross == null) {
        break missingId;
      }

      id = R.id.ads_icon;
      AppCompatImageView adsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (adsIcon == null) {
        break missingId;
      }

      id = R.id.ads_txt;
      AppCompatTextView adsTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (adsTxt == null) {
        break missingId;
      }

      id = R.id.basic;
      AppCompatTextView basic = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (basic == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.center;
      ConstraintLayout center = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      AppCompatButton continueBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.crossLeft;
      ImageView crossLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crossLeft == null) {
        break missingId;
      }

      id = R.id.crossRight;
      ImageView crossRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crossRight == null) {
        break missingId;
      }

      id = R.id.customer;
      ConstraintLayout customer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.customer_chk;
      AppCompatImageView customerChk = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (customerChk == null) {
        break missingId;
      }

      id = R.id.customer_cross;
      AppCompatImageView customerCross = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (customerCross == null) {
        break missingId;
      }

      id = R.id.customer_icon;
      AppCompatImageView customerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (customerIcon == null) {
        break missingId;
      }

      id = R.id.customer_txt;
      AppCompatTextView customerTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customerTxt == null) {
        break missingId;
      }

      id = R.id.empty;
      ConstraintLayout empty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_space;
      // With no cast, this lookup can only fail when the id is absent, never because of the view's
      // class.
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.noAds;
      ConstraintLayout noAds = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noAds == null) {
        break missingId;
      }

      id = R.id.prem;
      AppCompatTextView prem = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (prem == null) {
        break missingId;
      }

      id = R.id.subscriptionText;
      TextView subscriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.unlimited;
      ConstraintLayout unlimited = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unlimited == null) {
        break missingId;
      }

      id = R.id.unlimited_chk;
      AppCompatImageView unlimitedChk = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlimitedChk == null) {
        break missingId;
      }

      id = R.id.unlimited_cross;
      AppCompatImageView unlimitedCross = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlimitedCross == null) {
        break missingId;
      }

      id = R.id.unlimited_icon;
      AppCompatImageView unlimitedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlimitedIcon == null) {
        break missingId;
      }

      id = R.id.unlimited_txt;
      AppCompatTextView unlimitedTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unlimitedTxt == null) {
        break missingId;
      }

      id = R.id.unlock;
      ConstraintLayout unlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.unlock_chk;
      AppCompatImageView unlockChk = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockChk == null) {
        break missingId;
      }

      id = R.id.unlock_cross;
      AppCompatImageView unlockCross = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockCross == null) {
        break missingId;
      }

      id = R.id.unlock_icon;
      AppCompatImageView unlockIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockIcon == null) {
        break missingId;
      }

      id = R.id.unlock_txt;
      AppCompatTextView unlockTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockTxt == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the return skips the code after the block.
      return new WeeklyPremiumBinding((ConstraintLayout) rootView, adLoading, bottomText,
          continueBtn, crossLeft, crossRight, emptySpace);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
