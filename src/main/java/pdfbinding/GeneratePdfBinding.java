package pdfbinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import layoutbinding.AdLoadingBinding;
import nativebinding.NativeAdLayoutBinding;

/**
 * Binding of fragment_generate_pdf, the PDF screen. The fragment looks its views up itself and
 * fills these fields.
 */
public final class GeneratePdfBinding {
  public ConstraintLayout root;

  /** The ad_loading include. */
  public AdLoadingBinding adLoading;

  /** The toolbar_generate_pdf include: back, save and the title. */
  public AdLoadingBinding generateToolbar;

  public ConstraintLayout nativeAdLayout;

  /** The native_ad_layout include. */
  public NativeAdLayoutBinding nativeBottom;

  public ViewPager photoViewPager;

  public ProgressBar progressbar;

  public RecyclerView recyclerPdf;

  public LinearLayout removeWatermark;

  /** The full-screen page preview that holds photoViewPager. */
  public ConstraintLayout showImage;
}
