package app.itemviews;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of item_pdf, one page tile of the PDF screen: its picture, number and menu button. */
public final class PdfItemBinding {
  public final ConstraintLayout root;

  public final ImageView pdfDelete;

  public final ImageView pdfImage;

  public final TextView pdfText;

  public PdfItemBinding(ConstraintLayout root, ImageView pdfDelete, ImageView pdfImage, TextView pdfText) {
    this.root = root;
    this.pdfDelete = pdfDelete;
    this.pdfImage = pdfImage;
    this.pdfText = pdfText;
  }
}
