/*
 * Holds the document screen's views, including three nested bindings for the loading overlay, the
 * toolbar and the bottom native ad layout. The constructor stores each reference as passed, and
 * two views are exposed under two names each.
 */
package documentbinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import loading.AdLoadingBinding;
import nativebinding.NativeAdLayoutBinding;
import toolbar.ToolbarBinding;

/** Binding of fragment_document, the screen of the scanned pages. */
public final class FragmentDocumentBinding {
  public final ConstraintLayout root;

  public final AdLoadingBinding adLoading;

  public final TextView cropImage;

  public final TextView deleteImage;

  public final ToolbarBinding documentToolbar;

  public final TextView editImage;

  public final ConstraintLayout main;

  public final ConstraintLayout nativeAdLayout;

  public final NativeAdLayoutBinding nativeBottom;

  public final ViewPager2 photoViewPager;

  /** The pager, under the name the app.document helpers read. */
  public final ViewPager2 pager;

  public final ProgressBar progressbar;

  public final TextView retakeImage;

  public final LinearLayout saveImage;

  public final TextView textImageCount;

  /** The "n / total" counter, under the name the app.document helpers read. */
  public final TextView counterText;

  /**
   * Takes fourteen arguments; the alias fields need none of their own.
   */
  public FragmentDocumentBinding(ConstraintLayout root, AdLoadingBinding adLoading, TextView cropImage,
      TextView deleteImage, ToolbarBinding documentToolbar, TextView editImage, ConstraintLayout main,
      ConstraintLayout nativeAdLayout, NativeAdLayoutBinding nativeBottom, ViewPager2 photoViewPager,
      ProgressBar progressbar, TextView retakeImage, LinearLayout saveImage, TextView textImageCount) {
    this.root = root;
    this.adLoading = adLoading;
    this.cropImage = cropImage;
    this.deleteImage = deleteImage;
    this.documentToolbar = documentToolbar;
    this.editImage = editImage;
    this.main = main;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeBottom = nativeBottom;
    this.photoViewPager = photoViewPager;
    // Same object as photoViewPager. No separate pager view exists, so paging through either field
    // moves the one pager.
    this.pager = photoViewPager;
    this.progressbar = progressbar;
    this.retakeImage = retakeImage;
    this.saveImage = saveImage;
    this.textImageCount = textImageCount;
    // Same object as textImageCount, so setting the counter text through either field updates the
    // one view.
    this.counterText = textImageCount;
  }
}
