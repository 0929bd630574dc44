/*
 * Holds saved state for GalleryFragment.processPhoto. Resuming it stores the resumed value and
 * calls processPhoto again with this continuation.
 */
package app.gallery;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryContinuation extends ContinuationImpl {
    public GalleryFragment lastFragment;
    public Object result;
    public int label;
    public final GalleryFragment fragment;

    public GalleryContinuation(GalleryFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so a label of 2 becomes 0x80000002.
        label |= 0x80000000;
        return GalleryFragment.processPhoto(fragment, null, this);
    }
}
