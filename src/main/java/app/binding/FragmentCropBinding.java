package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * The crop screen's binding under the names the old Java helpers read: loadingView is the progress
 * bar, image the shown page and cropView the frame that holds it. databinding.CropFragmentBinding is
 * the full binding.
 */
public class FragmentCropBinding {
  public final ProgressBar loadingView;

  public final ImageView image;

  public final FrameLayout cropView;

  protected FragmentCropBinding(ProgressBar loadingView, ImageView image, FrameLayout cropView) {
    this.loadingView = loadingView;
    this.image = image;
    this.cropView = cropView;
  }
}
