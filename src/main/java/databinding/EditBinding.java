/*
 * Holds the edit screen's views as final fields. These are the filter thumbnails with their
 * labels, the rotate, crop and save buttons, the cropped image and a progress bar. There are also
 * nested bindings for the ad-loading view, the native ad and the toolbar. The constructor stores
 * every argument in its same-named field and passes only the cropped image view on to
 * FragmentEditBinding.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.FragmentEditBinding;
import loading.AdLoadingBinding;
import nativebinding.NativeAdLayoutBinding;
import toolbar.ToolbarBinding;

/** Binding of fragment_edit, the edit screen; EditFragment looks its views up and builds it. */
public final class EditBinding extends FragmentEditBinding {
  public final ConstraintLayout root;

  /**
   * Like nativeBottom and toolbarCrop, a nested binding rather than a view, holding the views of
   * its own layout.
   */
  public final AdLoadingBinding adLoading;

  public final LinearLayout crop;

  /**
   * The five filter thumbnails pair by suffix with the five textX labels, for example filterMagic
   * with textMagic.
   */
  public final ImageView filterAuto;

  public final ImageView filterMagic;

  public final ImageView filterOriginal;

  public final ImageView filterPerfect;

  public final ImageView filterSparkle;

  public final ImageView ivCroppedImage;

  public final NativeAdLayoutBinding nativeBottom;

  public final ProgressBar progressbar;

  public final LinearLayout rotateLeft;

  public final LinearLayout rotateRight;

  public final LinearLayout saveFile;

  public final TextView textAuto;

  public final TextView textMagic;

  public final TextView textOriginal;

  public final TextView textPerfect;

  public final TextView textSparkle;

  /**
   * Named toolbarCrop but typed ToolbarBinding, unlike the crop screen's ToolbarCropBinding.
   */
  public final ToolbarBinding toolbarCrop;

  public EditBinding(ConstraintLayout root, AdLoadingBinding adLoading, LinearLayout crop,
      ImageView filterAuto, ImageView filterMagic, ImageView filterOriginal,
      ImageView filterPerfect, ImageView filterSparkle, ImageView ivCroppedImage,
      NativeAdLayoutBinding nativeBottom, ProgressBar progressbar, LinearLayout rotateLeft,
      LinearLayout rotateRight, LinearLayout saveFile, TextView textAuto, TextView textMagic,
      TextView textOriginal, TextView textPerfect, TextView textSparkle,
      ToolbarBinding toolbarCrop) {
    // Only the cropped image view reaches the base type, which is built before any field here is
    // assigned.
    super(ivCroppedImage);
    this.root = root;
    this.adLoading = adLoading;
    this.crop = crop;
    this.filterAuto = filterAuto;
    this.filterMagic = filterMagic;
    this.filterOriginal = filterOriginal;
    this.filterPerfect = filterPerfect;
    this.filterSparkle = filterSparkle;
    this.ivCroppedImage = ivCroppedImage;
    this.nativeBottom = nativeBottom;
    this.progressbar = progressbar;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.saveFile = saveFile;
    this.textAuto = textAuto;
    this.textMagic = textMagic;
    this.textOriginal = textOriginal;
    this.textPerfect = textPerfect;
    this.textSparkle = textSparkle;
    this.toolbarCrop = toolbarCrop;
  }
}
