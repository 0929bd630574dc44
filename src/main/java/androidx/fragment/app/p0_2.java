package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;

/**
 * The screens' back-press callbacks, one kind per screen. Kind 8, the PDF screen: its own back
 * rules (close the preview, wait for a save, then leave).
 */
public final class p0_2 extends OnBackPressedCallback {
    private final Object target;
    private final int kind;

    public p0_2(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 8) {
            ((GeneratePdfFragment) target).handleBackPress();
        }
    }
}
