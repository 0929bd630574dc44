package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.localization.LocalizationFragment;

import app.holder.NavigationHelper;

/**
 * The screens' back-press callbacks, one kind per screen. Kind 9, the language screen: opened on
 * the way in from the splash it closes the app, otherwise it returns to the screen that opened it.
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
        if (kind == 9) {
            LocalizationFragment fragment = (LocalizationFragment) target;
            if ("splash".equals(fragment.callFrom)) {
                fragment.requireActivity().finish();
            } else {
                NavigationHelper.findNavController(fragment).popBackStack();
            }
        }
    }
}
