/*
 * Recycler holder for a PDF page row, using the binding's root cast to ConstraintLayout as its
 * item view and keeping the binding for the adapter.
 */
package app.pdflist;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.itemviews.PdfItemBinding;

import app.recycler.RecyclerHolderBase;

public final class PdfViewHolder extends RecyclerHolderBase {
    public final PdfItemBinding binding;

    public PdfViewHolder(PdfItemBinding pdfItemBinding) {
        super((ConstraintLayout) pdfItemBinding.root);
        this.binding = pdfItemBinding;
    }
}
