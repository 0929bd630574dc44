/*
 * Reopens the gallery for input after a delay. Callers post it to the main looper 1200 ms after
 * hiding the progress bar, and running it clears the fragment's clickLocked flag and sets the
 * static GalleryAdapter.proceedEnabled.
 */
package app.gallery;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;

import app.adapter.GalleryAdapter;

public final class ResetFlagRunnable implements Runnable {
    public final int kind;
    public final GalleryFragment fragment;

    public ResetFlagRunnable(GalleryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Every kind unlocks clicks and marks the adapter ready again.
    @Override
    public final void run() {
        int kind = this.kind;
        GalleryFragment fragment = this.fragment;
        // Callers pass kinds 0 to 3, and any other value falls to default with the same effect.
        switch (kind) {
            case 0:
                fragment.clickLocked = false;
                // proceedEnabled is static, so this one write applies to every GalleryAdapter
                // instance, not only this fragment's.
                GalleryAdapter.proceedEnabled = true;
                return;
            case 1:
                fragment.clickLocked = false;
                GalleryAdapter.proceedEnabled = true;
                return;
            case 2:
                fragment.clickLocked = false;
                GalleryAdapter.proceedEnabled = true;
                return;
            default:
                fragment.clickLocked = false;
                GalleryAdapter.proceedEnabled = true;
                return;
        }
    }
}
