package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import loading.AdLoadingBinding;
import nativebinding.NativeAdLayoutBinding;
import toolbar.DashboardToolbarBinding;

/**
 * Binding of layout_dashboard, the dashboard content included as dashBoard in
 * fragment_dashboard; DashboardFragment looks its views up itself. The Java helpers read some
 * views under the names of their role, kept below as second fields on the same views.
 */
public final class BannerBinding {
  public final AdLoadingBinding adLoading;

  public final ImageView backBtnSearch;

  public final ImageView bookScan;

  public final FloatingActionButton cameraBtn;

  public final ImageView closeBtn;

  public final DashboardToolbarBinding toolbar;

  public final EditText editTextSearch;

  public final ImageView idCardScan;

  public final ImageView importImage;

  public final NativeAdLayoutBinding nativeBottom;

  public final ProgressBar progressbar;

  public final RecyclerView recyclerDocument;

  public final RecyclerView recyclerDocumentSearch;

  public final ImageView scanSmartImg;

  public final ConstraintLayout searchView;

  public final LinearLayout tvNoDocumentAdded;

  public final View vidd;

  public final EditText searchEditText;

  public final ImageView clearButton;

  public final RecyclerView recyclerView;

  public final LinearLayout emptyView;

  public final ProgressBar loadingView;

  public final ProgressBar container;

  public BannerBinding(AdLoadingBinding adLoading, ImageView backBtnSearch, ImageView bookScan,
      FloatingActionButton cameraBtn, ImageView closeBtn, DashboardToolbarBinding toolbar,
      EditText editTextSearch, ImageView idCardScan, ImageView importImage,
      NativeAdLayoutBinding nativeBottom, ProgressBar progressbar, RecyclerView recyclerDocument,
      RecyclerView recyclerDocumentSearch, ImageView scanSmartImg, ConstraintLayout searchView,
      LinearLayout tvNoDocumentAdded, View vidd) {
    this.adLoading = adLoading;
    this.backBtnSearch = backBtnSearch;
    this.bookScan = bookScan;
    this.cameraBtn = cameraBtn;
    this.closeBtn = closeBtn;
    this.toolbar = toolbar;
    this.editTextSearch = editTextSearch;
    this.idCardScan = idCardScan;
    this.importImage = importImage;
    this.nativeBottom = nativeBottom;
    this.progressbar = progressbar;
    this.recyclerDocument = recyclerDocument;
    this.recyclerDocumentSearch = recyclerDocumentSearch;
    this.scanSmartImg = scanSmartImg;
    this.searchView = searchView;
    this.tvNoDocumentAdded = tvNoDocumentAdded;
    this.vidd = vidd;
    // The search box, its clear button and result list, the empty-list message, and the
    // spinner shown while a document is shared and hidden when that ends.
    this.searchEditText = editTextSearch;
    this.clearButton = closeBtn;
    this.recyclerView = recyclerDocumentSearch;
    this.emptyView = tvNoDocumentAdded;
    this.loadingView = progressbar;
    this.container = progressbar;
  }
}
