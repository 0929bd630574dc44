package app.share;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One page image in a ShareImageAdapter list. */
public abstract class ShareImageViewHolder extends RecyclerView.ViewHolder {

    protected ShareImageViewHolder(View itemView) {
        super(itemView);
    }
}
