package runnables;

import androidx.viewpager2.widget.ViewPager2;

/** Kind 1: shows page index of the pager at once, without the scroll animation. */
public final class ScrollToPageRunnable implements Runnable {
    private final int index;
    private final int kind;
    private final Object target;

    public ScrollToPageRunnable(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((ViewPager2) target).setCurrentItem(index, false);
        }
    }
}
