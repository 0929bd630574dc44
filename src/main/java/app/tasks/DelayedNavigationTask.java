package app.tasks;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.onboardSlider.OnBoardSliderFragment;

/**
 * A small task run on the main thread for the screen it is given; kind tells which. Kind 8: the
 * onboarding slider shows the page that SliderAutoScrollTask has moved its index to.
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
        if (kind == 8) {
            OnBoardSliderFragment fragment = (OnBoardSliderFragment) target;
            if (fragment.getBinding() != null) {
                fragment.getBinding().slider.setCurrentItem(fragment.currentIndex);
            }
        }
    }
}
