package app.clicks;

import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.photo.PhotoFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;

import app.pdflist.PdfListAdapter;

/**
 * Click listener of the add-more tiles and the page viewer. Kind 0: the page viewer's toolbar back
 * icon goes back. Kind 1: the PDF grid's ADD tile opens the camera.
 */
public final class AddMoreClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public AddMoreClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ((PhotoFragment) target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (kind == 1) {
            ((GeneratePdfFragment) ((PdfListAdapter) target).listener).handleAction("addImage");
        }
    }
}
