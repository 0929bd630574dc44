package s2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under its shrunk name: a is getItemCount, f onBindViewHolder, g
 * onCreateViewHolder, d notifyDataSetChanged.
 */
public abstract class u0_2 extends RecyclerView.Adapter<s1_2> {

    public abstract int a();

    public abstract void f(s1_2 holder, int position);

    public abstract s1_2 g(RecyclerView parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(s1_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final s1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }
}
