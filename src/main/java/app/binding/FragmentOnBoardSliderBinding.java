/*
 * Carries the onboarding slider screen's views as twelve final fields, set by one constructor.
 * Nothing here finds or inflates views, so the caller passes in each one already looked up.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import loading.AdLoadingBinding;
import nativebinding.NativeAdLayoutBinding;

/** Binding of fragment_on_board_slider; OnBoardSliderFragment looks its views up itself. */
public final class FragmentOnBoardSliderBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout adLayout;

  /**
   * The ad overlay and the bottom ad below are nested bindings, reached through their own fields.
   */
  public final AdLoadingBinding adLoading;

  public final NativeAdLayoutBinding bottomAd;

  public final TextView btnNext;

  public final TextView btnSkip;

  /**
   * A Lottie animation view, kept alongside the plain skip text.
   */
  public final LottieAnimationView btnSkipAnimate;

  public final ConstraintLayout nextLayout;

  public final ImageView onBaord;

  public final RelativeLayout skipLayout;

  public final ViewPager slider;

  public final TabLayout tabLayout;

  /**
   * Each argument goes into the field of the same name without any check. There is no getRoot
   * here, so callers read root directly.
   */
  public FragmentOnBoardSliderBinding(ConstraintLayout root, ConstraintLayout adLayout,
      AdLoadingBinding adLoading, NativeAdLayoutBinding bottomAd, TextView btnNext,
      TextView btnSkip, LottieAnimationView btnSkipAnimate, ConstraintLayout nextLayout,
      ImageView onBaord, RelativeLayout skipLayout, ViewPager slider, TabLayout tabLayout) {
    this.root = root;
    this.adLayout = adLayout;
    this.adLoading = adLoading;
    this.bottomAd = bottomAd;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.btnSkipAnimate = btnSkipAnimate;
    this.nextLayout = nextLayout;
    this.onBaord = onBaord;
    this.skipLayout = skipLayout;
    this.slider = slider;
    this.tabLayout = tabLayout;
  }
}
