/*
 * Holds the LanguageRowBinding for one language row, with its ConstraintLayout root as the item
 * view that the adapter and click listener style.
 */
package app.localization;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LanguageRowBinding;
import androidx.recyclerview.widget.RecyclerView;


public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final LanguageRowBinding binding;

    public LanguageViewHolder(LanguageRowBinding rowBinding) {
        super((ConstraintLayout) rowBinding.root);
        this.binding = rowBinding;
    }
}
