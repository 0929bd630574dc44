/*
 * Grid span lookup that reads the fragment's view-model imageItems list on every call to size each
 * cell.
 */
package app.generatepdf;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;

import app.model.ImageItem;
import androidx.recyclerview.widget.GridLayoutManager;
import kotlin.jvm.internal.Intrinsics;

public final class ImagesViewTypeAdapter extends GridLayoutManager.SpanSizeLookup {
    public final GeneratePdfFragment fragment;

    public ImagesViewTypeAdapter(GeneratePdfFragment generatePdfFragment) {
        this.fragment = generatePdfFragment;
    }

    // ad items get 2, every other item 1
    @Override // recycler.PositionLookup
    public final int getSpanSize(int position) {
        // Position indexes imageItems directly, so the list must hold at least position + 1 items;
        // the name match is exact and case-sensitive.
        return Intrinsics.areEqual(((ImageItem) this.fragment.getPdfViewModel().imageItems.get(position)).name, "AD") ? 2 : 1;
    }
}
