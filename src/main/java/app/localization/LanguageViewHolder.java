package app.localization;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LanguageRowBinding;

import s2.s1_2;

/**
 * Keeps the row binding. Its root ConstraintLayout becomes the holder's item view.
 */
public final class LanguageViewHolder extends s1_2 {

    public final LanguageRowBinding binding;

    public LanguageViewHolder(LanguageRowBinding dashboardBinding) {
        super((ConstraintLayout) dashboardBinding.root);
        this.binding = dashboardBinding;
    }
}
