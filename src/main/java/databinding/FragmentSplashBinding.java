package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import loading.AdLoadingBinding;

/**
 * Binding of fragment_splash; SplashFragment looks its views up itself. The load callback reads
 * the progress bar as loadingView, and the progress coroutine reads the percent text as
 * percentText and the progress row as container.
 */
public final class FragmentSplashBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView actionText;

  public final AdLoadingBinding adLoading;

  public final AppCompatButton continueBtn;

  public final FrameLayout nativeSplash;

  public final FrameLayout nativeSplashTop;

  public final ProgressBar progressBar;

  public final TextView progressText;

  public final TextView supportTxtSplash;

  public final ProgressBar loadingView;

  public final TextView percentText;

  public final View container;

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
    this.loadingView = progressBar;
    this.percentText = progressText;
    // The fragment checks that progressLayout is there but does not pass it in.
    this.container = root.findViewById(R.id.progressLayout);
  }
}
