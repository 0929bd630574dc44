package app.dispatch;

import android.view.View;

/**
 * One binding class for two layouts, told apart by type: 29 is item_add_more (the ADD tile: icCam
 * and pdfText), 28 is fragment_photo (toolbar and imageDoc).
 */
public final class AddMoreBinding {
  public final View root;

  public final Object icCam;

  public final Object pdfText;

  public final Object toolbar;

  public final Object imageDoc;

  public final int type;

  public AddMoreBinding(View root, Object first, Object second, int type, int unused) {
    this.root = root;
    this.icCam = first;
    this.pdfText = second;
    this.toolbar = first;
    this.imageDoc = second;
    this.type = type;
  }
}
