package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit.EditFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.localization.LocalizationFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragmentTrial;

import app.dashboard.util.AppPrefs;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The screens' back callbacks, one kind per screen. 6, the edit screen: as its toolbar's back. 8,
 * the PDF screen: its own back rules (close the preview, wait for a save, then leave). 9, the
 * language screen: opened on the way in from the splash it closes the app, otherwise it returns to
 * the screen that opened it. 10 and 11, the premium screens: back closes the screen as its X does,
 * while setPremiumBackControl (back_control of the remote config) allows it.
 */
public final class ScreenBackCallback extends OnBackPressedCallback {

    private final Object target;
    private final int kind;

    public ScreenBackCallback(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 6:
                ((EditFragment) target).startEditing("backBtn");
                break;
            case 8:
                ((GeneratePdfFragment) target).handleBackPress();
                break;
            case 9:
                LocalizationFragment fragment = (LocalizationFragment) target;
                if ("splash".equals(fragment.callFrom)) {
                    fragment.requireActivity().finish();
                } else {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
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
