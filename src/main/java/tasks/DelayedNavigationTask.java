package tasks;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit.EditFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.localization.LocalizationFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.onboardSlider.OnBoardSliderFragment;

/**
 * A task posted to run later on the main thread. Kind 3: the edit screen takes taps again. Kind 5:
 * the PDF screen takes taps again. Kind 6: the ID-card screen takes taps again. Kind 7: the
 * language screen saves the choice and goes on. Kind 8: the onboarding slider shows the page that
 * SliderAutoScrollTask has moved its index to.
 */
public final class DelayedNavigationTask implements Runnable {
    private final Object target;
    private final int kind;

    public DelayedNavigationTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((GeneratePdfFragment) target).canProceed = true;
        } else if (kind == 6) {
            ((IdCardFragment) target).isReady = true;
        } else if (kind == 7) {
            ((LocalizationFragment) target).saveLanguageAndProceed();
        } else if (kind == 3) {
            ((EditFragment) target).ready = true;
        } else if (kind == 8) {
            OnBoardSliderFragment fragment = (OnBoardSliderFragment) target;
            if (fragment.getBinding() != null) {
                fragment.getBinding().slider.setCurrentItem(fragment.currentIndex);
            }
        }
    }
}
