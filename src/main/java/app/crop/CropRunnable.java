/*
 * Runs one of two deferred actions on a CropFragment: index 0 sets ready back to true, and any
 * other index calls initializeCropping. CropClickListener posts index 0 after a delay, and
 * CropBitmapTarget posts index 1 once the bitmap is stored.
 */
package app.crop;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.CropFragment;
import kotlin.jvm.internal.Intrinsics;


public final class CropRunnable implements Runnable {
    public final int index;
    public final CropFragment fragment;

    public CropRunnable(CropFragment cropFragment, int index) {
        this.index = index;
        this.fragment = cropFragment;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.ready = true;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.initializeCropping();
                return;
            }
        }
    }
}
