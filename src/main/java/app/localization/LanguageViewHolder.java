package app.localization;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DashboardBinding;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Keeps the row binding. Its root ConstraintLayout becomes the holder's item view.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final DashboardBinding binding;

    public LanguageViewHolder(DashboardBinding dashboardBinding) {
        super((ConstraintLayout) dashboardBinding.root);
        this.binding = dashboardBinding;
    }
}
