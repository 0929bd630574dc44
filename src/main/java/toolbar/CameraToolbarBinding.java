/*
 * Holds the camera toolbar's views as final fields, set once by the constructor.
 */
package toolbar;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the toolbar_camera include; CameraFragment looks its views up itself. */
public final class CameraToolbarBinding {
  public final ConstraintLayout root;

  public final ImageView backBtn;

  public final ImageView toolbarFlashIcon;

  public final ImageView toolbarGridIcon;

  /**
   * Nothing is looked up here; each view is passed in by the caller, and a null argument stays
   * null.
   */
  public CameraToolbarBinding(ConstraintLayout root, ImageView backBtn, ImageView toolbarFlashIcon,
      ImageView toolbarGridIcon) {
    this.root = root;
    this.backBtn = backBtn;
    this.toolbarFlashIcon = toolbarFlashIcon;
    this.toolbarGridIcon = toolbarGridIcon;
  }
}
