/*
 * Wraps an AddMoreBinding as a recycler holder whose item view is the binding's root cast to
 * ConstraintLayout.
 */
package app.pdflist;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.AddMoreBinding;

import app.recycler.RecyclerHolderBase;

public final class AddMoreViewHolder extends RecyclerHolderBase {
    public final AddMoreBinding binding;

    public AddMoreViewHolder(AddMoreBinding addMoreBinding) {
        super(root(addMoreBinding));
        this.binding = addMoreBinding;
    }

    /**
     * Both branches return the same cast root, so the type value does not change the result; the
     * adapter passes 29, which takes the default branch.
     */
    private static ConstraintLayout root(AddMoreBinding addMoreBinding) {
        switch (addMoreBinding.type) {
            case 28:
                return (ConstraintLayout) addMoreBinding.root;
            default:
                return (ConstraintLayout) addMoreBinding.root;
        }
    }
}
