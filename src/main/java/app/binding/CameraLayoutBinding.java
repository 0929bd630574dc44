/*
 * Holds the views of the camera screen layout, passed in by whoever inflates it, and does nothing
 * beyond setting fields. The constructor stores each view under its layout name and some again
 * under a role name, so both names point to the same object. A change made through one field shows
 * through the other, and swapping a constructor argument changes both.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import loading.AdLoadingBinding;
import nativebinding.NativeAdLayoutBinding;
import toolbar.CameraToolbarBinding;

/**
 * Binding of fragment_camera; CameraFragment looks its views up itself. The Java helpers read
 * some views under the names of their role, kept below as second fields on the same views.
 */
public final class CameraLayoutBinding {
  public final ConstraintLayout root;

  public final AdLoadingBinding adLoading;

  public final ConstraintLayout batchDoc;

  public final ImageView batchDocImage;

  public final TextView batchDocText;

  public final CameraToolbarBinding cameraToolbar;

  public final ImageView captureImages;

  public final ConstraintLayout dashIdCard;

  public final ConstraintLayout dummyImage;

  public final TextView galleryCount;

  public final ImageView galleryThumbnail;

  public final TextView importImages;

  public final ConstraintLayout modeBook;

  public final ImageView modeBookBg;

  public final ConstraintLayout modeDoc;

  public final ImageView modeDocBg;

  public final ConstraintLayout modeHolder;

  public final ConstraintLayout modeIdCard;

  public final ImageView modeIdCardBg;

  public final NativeAdLayoutBinding nativeBottom;

  public final ConstraintLayout nextImages;

  public final TextView pageTitle;

  public final ProgressBar progressbar;

  public final ConstraintLayout showGrid;

  public final View view2;

  public final View view3;

  public final View view4;

  public final View view5;

  public final PreviewView viewFinder;

  public final ImageView docModeIndicator;

  public final ImageView idCardModeIndicator;

  public final ImageView bookModeIndicator;

  public final ConstraintLayout idCardOverlay;

  public final ConstraintLayout docControls;

  public final ConstraintLayout bookControls;

  public final TextView captureButton;

  public final TextView idCardGuide;

  public final ProgressBar captureLoader;

  public final PreviewView previewView;

  /**
   * Arguments are positional and many share a type. Swapping two ConstraintLayouts or two
   * ImageViews still compiles but binds the wrong views, including under their role names.
   */
  public CameraLayoutBinding(ConstraintLayout root, AdLoadingBinding adLoading,
      ConstraintLayout batchDoc, ImageView batchDocImage, TextView batchDocText,
      CameraToolbarBinding cameraToolbar, ImageView captureImages, ConstraintLayout dashIdCard,
      ConstraintLayout dummyImage, TextView galleryCount, ImageView galleryThumbnail,
      TextView importImages, ConstraintLayout modeBook, ImageView modeBookBg,
      ConstraintLayout modeDoc, ImageView modeDocBg, ConstraintLayout modeHolder,
      ConstraintLayout modeIdCard, ImageView modeIdCardBg, NativeAdLayoutBinding nativeBottom,
      ConstraintLayout nextImages, TextView pageTitle, ProgressBar progressbar,
      ConstraintLayout showGrid, View view2, View view3, View view4, View view5,
      PreviewView viewFinder) {
    this.root = root;
    this.adLoading = adLoading;
    this.batchDoc = batchDoc;
    this.batchDocImage = batchDocImage;
    this.batchDocText = batchDocText;
    this.cameraToolbar = cameraToolbar;
    this.captureImages = captureImages;
    this.dashIdCard = dashIdCard;
    this.dummyImage = dummyImage;
    this.galleryCount = galleryCount;
    this.galleryThumbnail = galleryThumbnail;
    this.importImages = importImages;
    this.modeBook = modeBook;
    this.modeBookBg = modeBookBg;
    this.modeDoc = modeDoc;
    this.modeDocBg = modeDocBg;
    this.modeHolder = modeHolder;
    this.modeIdCard = modeIdCard;
    this.modeIdCardBg = modeIdCardBg;
    this.nativeBottom = nativeBottom;
    this.nextImages = nextImages;
    this.pageTitle = pageTitle;
    this.progressbar = progressbar;
    this.showGrid = showGrid;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.viewFinder = viewFinder;
    // The mode highlights, the ID card frame and its page title, the document and book control
    // rows, the import button, the capture spinner and the preview.
    this.docModeIndicator = modeDocBg;
    // The highlight fields are the mode background images themselves, so hiding a highlight hides
    // that mode's background.
    this.idCardModeIndicator = modeIdCardBg;
    this.bookModeIndicator = modeBookBg;
    this.idCardOverlay = dashIdCard;
    // idCardGuide is the same TextView as pageTitle, so text set as the guide replaces the page
    // title.
    this.idCardGuide = pageTitle;
    this.docControls = batchDoc;
    // bookControls is the dummyImage layout, and docControls above is batchDoc.
    this.bookControls = dummyImage;
    // captureButton is the importImages TextView, not the captureImages ImageView; captureImages
    // has only its layout name.
    this.captureButton = importImages;
    // captureLoader and progressbar are one ProgressBar, so showing either shows both.
    this.captureLoader = progressbar;
    // previewView and viewFinder are one PreviewView, so a camera preview bound to either appears
    // in the same view.
    this.previewView = viewFinder;
  }
}
