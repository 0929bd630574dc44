package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's ViewHolder under the name the app's holders extend. */
public abstract class RecyclerHolderBase extends RecyclerView.ViewHolder {

    protected RecyclerHolderBase(View itemView) {
        super(itemView);
    }
}
