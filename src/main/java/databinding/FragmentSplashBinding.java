/*
 * Holds the splash screen's views as final references handed in by whoever builds it. It has no
 * inflate step, so the caller must find each view and pass them in constructor order.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import loading.AdLoadingBinding;

/** Binding of fragment_splash; SplashFragment looks its views up itself. */
public final class FragmentSplashBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView actionText;

  /**
   * A nested binding for the included loading layout, not a single view.
   */
  public final AdLoadingBinding adLoading;

  public final AppCompatButton continueBtn;

  public final FrameLayout nativeSplash;

  public final FrameLayout nativeSplashTop;

  public final ProgressBar progressBar;

  public final TextView progressText;

  public final TextView supportTxtSplash;

  /**
   * Stores each argument as given, with no null checks, so a view passed as null stays null until
   * it is read.
   */
  public FragmentSplashBinding(ConstraintLayout root, AppCompatTextView actionText,
      AdLoadingBinding adLoading, AppCompatButton continueBtn, FrameLayout nativeSplash,
      FrameLayout nativeSplashTop, ProgressBar progressBar, TextView progressText,
      TextView supportTxtSplash) {
    this.root = root;
    this.actionText = actionText;
    this.adLoading = adLoading;
    this.continueBtn = continueBtn;
    this.nativeSplash = nativeSplash;
    this.nativeSplashTop = nativeSplashTop;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.supportTxtSplash = supportTxtSplash;
  }
}
