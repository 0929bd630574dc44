/*
 * Holds the ID-card screen's views as final fields, filled by one constructor that takes fifteen
 * views and nested bindings; nothing is looked up here. Several fields are second or third names
 * for the same object, so twenty-two fields point at fifteen distinct values.
 */
package app.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.TitleToolbarBinding;
import loading.AdLoadingBinding;
import nativebinding.NativeAdLayoutBinding;

/**
 * Binding of fragment_idcard, the ID-card screen; IdCardFragment looks its views up itself. The
 * helpers read the picture as idCardImage or imagePreview, the watermark label as watermarkLabel
 * or textWatermark, its icon as watermarkIcon or iconWatermark and the ad overlay as
 * adLoadingLayout.
 */
public final class IdCardBinding {
  public final ConstraintLayout root;

  public final AdLoadingBinding adLoading;

  /**
   * An alias of adLoading: the same nested binding object, not a copy.
   */
  public final AdLoadingBinding adLoadingLayout;

  public final TextView addRetakeText;

  public final ConstraintLayout addWaterMark;

  public final TextView addWaterMarkText;

  /**
   * watermarkLabel and textWatermark both hold the addWaterMarkText view, so a change made through
   * one name shows through the others.
   */
  public final TextView watermarkLabel;

  public final TextView textWatermark;

  public final ConstraintLayout bottomBar;

  public final ConstraintLayout edit;

  public final ImageView editImage;

  public final LinearLayout ivAccept;

  public final ImageView ivTakenImage;

  /**
   * idCardImage and imagePreview are the ivTakenImage view, so setting a bitmap through any of the
   * three sets it on one ImageView.
   */
  public final ImageView idCardImage;

  public final ImageView imagePreview;

  public final NativeAdLayoutBinding nativeBottom;

  public final ProgressBar progressBar;

  public final ConstraintLayout retake;

  public final TitleToolbarBinding toolbarIdCard;

  public final ImageView waterMarkImage;

  /**
   * watermarkIcon and iconWatermark both refer to waterMarkImage.
   */
  public final ImageView watermarkIcon;

  public final ImageView iconWatermark;

  public IdCardBinding(ConstraintLayout root, AdLoadingBinding adLoading, TextView addRetakeText,
      ConstraintLayout addWaterMark, TextView addWaterMarkText, ConstraintLayout bottomBar,
      ConstraintLayout edit, ImageView editImage, LinearLayout ivAccept, ImageView ivTakenImage,
      NativeAdLayoutBinding nativeBottom, ProgressBar progressBar, ConstraintLayout retake,
      TitleToolbarBinding toolbarIdCard, ImageView waterMarkImage) {
    // Each alias is assigned from the same parameter as its main field, so the aliases cannot
    // drift apart. None of the arguments is checked for null.
    this.root = root;
    this.adLoading = adLoading;
    this.adLoadingLayout = adLoading;
    this.addRetakeText = addRetakeText;
    this.addWaterMark = addWaterMark;
    this.addWaterMarkText = addWaterMarkText;
    this.watermarkLabel = addWaterMarkText;
    this.textWatermark = addWaterMarkText;
    this.bottomBar = bottomBar;
    this.edit = edit;
    this.editImage = editImage;
    this.ivAccept = ivAccept;
    this.ivTakenImage = ivTakenImage;
    this.idCardImage = ivTakenImage;
    this.imagePreview = ivTakenImage;
    this.nativeBottom = nativeBottom;
    this.progressBar = progressBar;
    this.retake = retake;
    this.toolbarIdCard = toolbarIdCard;
    this.waterMarkImage = waterMarkImage;
    this.watermarkIcon = waterMarkImage;
    this.iconWatermark = waterMarkImage;
  }
}
