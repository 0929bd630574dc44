package tasks;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.localization.LocalizationFragment;

/** The screens' delayed steps, one kind per screen. Kind 7, the language screen: save the choice and go on. */
public final class DelayedNavigationTask implements Runnable {
    private final Object target;
    private final int kind;

    public DelayedNavigationTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((LocalizationFragment) target).saveLanguageAndProceed();
        }
    }
}
