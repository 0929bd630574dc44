package nativebinding;

import static app.binding.RequiredView.require;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

/**
 * Binding of the native_ad_layout include: the bottom native-ad slot. The ad view goes into
 * nativeContainer; nativeLoading is the placeholder shown until the ad arrives. The language screen
 * may use the large pair (nativeContainerLarge, nativeLoadingLarge) instead.
 */
public final class NativeAdLayoutBinding {
  public final View root;

  public final FrameLayout nativeContainer;

  public final RelativeLayout nativeLoading;

  public final FrameLayout nativeContainerLarge;

  public final RelativeLayout nativeLoadingLarge;

  public NativeAdLayoutBinding(View root, FrameLayout nativeContainer, RelativeLayout nativeLoading,
      FrameLayout nativeContainerLarge, RelativeLayout nativeLoadingLarge) {
    this.root = root;
    this.nativeContainer = nativeContainer;
    this.nativeLoading = nativeLoading;
    this.nativeContainerLarge = nativeContainerLarge;
    this.nativeLoadingLarge = nativeLoadingLarge;
  }

  public static NativeAdLayoutBinding bind(View rootView) {
    return new NativeAdLayoutBinding(rootView, require(rootView, R.id.nativeContainer),
        require(rootView, R.id.nativeLoading), require(rootView, R.id.nativeContainerLarge),
        require(rootView, R.id.nativeLoadingLarge));
  }
}
