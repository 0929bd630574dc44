/*
 * Inflates and binds the image picker layout. inflate creates the view tree, and bind finds each
 * required view by id, wraps the three included layouts in their own bindings and hands everything
 * to the constructor. A missing id stops binding with an exception that names it.
 */
package app.binding;

import static app.binding.RequiredView.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import layouts.TitleToolbarBinding;
import loading.AdLoadingBinding;
import nativebinding.NativeAdLayoutBinding;

/**
 * Binding of fragment_gallery, the image picker. The Java coroutines read the progress bar as
 * progressBar.
 */
public final class GalleryBinding {
  public final ConstraintLayout root;

  public final AdLoadingBinding adLoading;

  public final TitleToolbarBinding galleryToolbar;

  public final NativeAdLayoutBinding nativeBottom;

  public final TextView proceed;

  public final ProgressBar progressbar;

  /**
   * This is the same ProgressBar as progressbar: both names point at one object, so a visibility
   * change made through either shows for all readers.
   */
  public final ProgressBar progressBar;

  public final RecyclerView recyclerGallery;

  public GalleryBinding(ConstraintLayout root, AdLoadingBinding adLoading,
      TitleToolbarBinding galleryToolbar, NativeAdLayoutBinding nativeBottom, TextView proceed,
      ProgressBar progressbar, RecyclerView recyclerGallery) {
    this.root = root;
    this.adLoading = adLoading;
    this.galleryToolbar = galleryToolbar;
    this.nativeBottom = nativeBottom;
    this.proceed = proceed;
    this.progressbar = progressbar;
    this.progressBar = progressbar;
    this.recyclerGallery = recyclerGallery;
  }

  public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so when attachToParent is true the parent must not be null.
    View rootView = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  public static GalleryBinding bind(View rootView) {
    // The root is cast to ConstraintLayout, so a layout whose top view is another type fails here
    // with a ClassCastException.
    return new GalleryBinding((ConstraintLayout) rootView,
        AdLoadingBinding.bind(require(rootView, R.id.adLoading)),
        TitleToolbarBinding.bind(require(rootView, R.id.galleryToolbar)),
        NativeAdLayoutBinding.bind(require(rootView, R.id.nativeBottom)),
        require(rootView, R.id.proceed), require(rootView, R.id.progressbar),
        require(rootView, R.id.recyclerGallery));
  }
}
