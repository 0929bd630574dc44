package app.binding;

import android.widget.ImageView;

/**
 * The edit screen's binding under the name CropBitmapTarget reads: imageView is the shown page.
 * databinding.EditBinding is the full binding.
 */
public class FragmentEditBinding {
  public final ImageView imageView;

  protected FragmentEditBinding(ImageView imageView) {
    this.imageView = imageView;
  }
}
