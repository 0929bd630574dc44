package s2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.ViewHolder under its shrunk name: a is itemView. */
public abstract class s1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public s1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
