package app.share;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The selection state of a list of page images picked for sharing, read by the tap handler in
 * app.document.DocumentActionListener: taps are taken while clickable, and at most maxSelection
 * positions are kept in selectedPositions.
 */
public abstract class ShareImageAdapter extends RecyclerView.Adapter<ShareImageViewHolder> {
    /** Whether picking is on at all. */
    public static boolean selectionEnabled;
    public boolean clickable = true;
    public final ArrayList<Integer> selectedPositions = new ArrayList<>();
    public final int maxSelection;
    public final Context context;

    protected ShareImageAdapter(Context context, int maxSelection) {
        this.context = context;
        this.maxSelection = maxSelection;
    }
}
