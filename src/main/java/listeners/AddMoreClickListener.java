package listeners;

import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.photo.PhotoFragment;

/** Clicks of the page viewer. Kind 0: its toolbar's back icon goes back. */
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
        }
    }
}
