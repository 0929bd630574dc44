package layouts;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.docutil.ZoomImageview;

/** Binding of fragment_photo, the page viewer: a toolbar over one zoomable page. */
public final class FragmentPhotoBinding {
  public final ConstraintLayout root;

  public final TitleToolbarBinding toolbar;

  public final ZoomImageview imageDoc;

  public FragmentPhotoBinding(ConstraintLayout root, TitleToolbarBinding toolbar, ZoomImageview imageDoc) {
    this.root = root;
    this.toolbar = toolbar;
    this.imageDoc = imageDoc;
  }
}
