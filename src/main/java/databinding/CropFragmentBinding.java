/*
 * Holds the crop screen's views as final fields, so code reaches them without lookups; the
 * constructor stores each argument in its same-named field. It also passes the progress bar, taken
 * image and image holder to FragmentCropBinding. Those three are therefore reachable through this
 * class and through the base type alike.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.components.PolygonView;

import app.binding.FragmentCropBinding;
import nativebinding.NativeAdLayoutBinding;
import toolbarbinding.ToolbarCropBinding;

/** Binding of fragment_crop, the crop screen; CropFragment looks its views up and builds it. */
public final class CropFragmentBinding extends FragmentCropBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout adLoading;

  public final FrameLayout flImageCropHolder;

  public final FrameLayout flImageViewHolder;

  public final LinearLayout fullImg;

  public final LinearLayout ivAccept;

  public final ImageView ivTakenImage;

  /**
   * A nested binding, not a view; the native ad's own views are reached through it.
   */
  public final NativeAdLayoutBinding nativeBottom;

  /**
   * The crop outline; its getPoints and setPoints carry the four corners.
   */
  public final PolygonView polygonView;

  public final ProgressBar progressbar;

  /**
   * Also a nested binding rather than a view.
   */
  public final ToolbarCropBinding toolbarCrop;

  public CropFragmentBinding(ConstraintLayout root, ConstraintLayout adLoading,
      FrameLayout flImageCropHolder, FrameLayout flImageViewHolder, LinearLayout fullImg,
      LinearLayout ivAccept, ImageView ivTakenImage, NativeAdLayoutBinding nativeBottom,
      PolygonView polygonView, ProgressBar progressbar, ToolbarCropBinding toolbarCrop) {
    // The base class gets these three before any field here is assigned, and its parameter order
    // differs from this constructor's.
    super(progressbar, ivTakenImage, flImageViewHolder);
    this.root = root;
    this.adLoading = adLoading;
    this.flImageCropHolder = flImageCropHolder;
    this.flImageViewHolder = flImageViewHolder;
    this.fullImg = fullImg;
    this.ivAccept = ivAccept;
    this.ivTakenImage = ivTakenImage;
    this.nativeBottom = nativeBottom;
    this.polygonView = polygonView;
    this.progressbar = progressbar;
    this.toolbarCrop = toolbarCrop;
  }
}
