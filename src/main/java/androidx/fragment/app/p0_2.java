package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragmentTrial;

import app.dashboard.util.AppPrefs;

/**
 * The screens' back callbacks, by kind. 8, the PDF screen: its own back rules (close the preview,
 * wait for a save, then leave). 10 and 11, the premium screens: back closes the screen as
 * its X does, while setPremiumBackControl (back_control of the remote config) allows it.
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
        switch (kind) {
            case 8:
                ((GeneratePdfFragment) target).handleBackPress();
                break;
            case 10:
                if (AppPrefs.preferences.getBoolean("setPremiumBackControl", true)) {
                    ((NewPremiumFragment) target).handleInitialAction();
                }
                break;
            case 11:
                if (AppPrefs.preferences.getBoolean("setPremiumBackControl", true)) {
                    ((NewPremiumFragmentTrial) target).handleInitialAction();
                }
                break;
            default:
                break;
        }
    }
}
