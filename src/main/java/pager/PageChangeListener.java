/*
 * Keeps the document screen's current page index and its page counter in step with the pager as
 * pages are selected.
 */
package pager;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;

import documentbinding.FragmentDocumentBinding;

/** Page changes of the document screen's pager (kind 2): the current position and its counter. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final Object target;
    private final int kind;

    public PageChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        // Any other kind ignores page changes.
        if (kind == 2) {
            DocumentFragment fragment = (DocumentFragment) target;
            // The position is zero-based, and the counter shows it one-based against the image
            // count: position 0 with 5 images reads "1 / 5".
            fragment.currentPosition = position;
            FragmentDocumentBinding binding = fragment.binding;
            // With no binding the position is still recorded; only the counter text is skipped.
            if (binding != null) {
                ((TextView) binding.textImageCount).setText((position + 1) + " / " + fragment.getImageViewModel().images.size());
            }
        }
    }
}
