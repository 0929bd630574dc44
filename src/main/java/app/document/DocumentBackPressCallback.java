package app.document;

import androidx.activity.OnBackPressedCallback;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;

/** System back on the document screen: the same as its toolbar's back, which drops the pages. */
public final class DocumentBackPressCallback extends OnBackPressedCallback {
    private final DocumentFragment fragment;

    public DocumentBackPressCallback(DocumentFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.handleBackPress();
    }
}
