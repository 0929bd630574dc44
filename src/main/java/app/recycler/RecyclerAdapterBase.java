package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's Adapter under the name the app's adapters extend; they create their holders
 * with the RecyclerView as the parent.
 */
public abstract class RecyclerAdapterBase extends RecyclerView.Adapter<RecyclerHolderBase> {

    public abstract RecyclerHolderBase onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
