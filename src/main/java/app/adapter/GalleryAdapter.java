/*
 * Holds the image paths to show in items and the picked ones, in pick order, in selectedItems;
 * getSelected returns that same list. Each bind loads the path with Glide, dims a picked tile and
 * labels it with its index plus one. A tap reads the holder's current position, so it acts on the
 * item shown now rather than the one bound earlier.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery picker grid: the device's images by path. A tap selects an image, or unselects it;
 * at most maxSelection images are selected, and a selected tile shows its place in the selection.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {
    /** Cleared while the picked images are being handed on, so a second proceed tap is ignored. */
    public static boolean proceedEnabled = true;

    public final Activity activity;
    public final int maxSelection;
    /**
     * Nothing here fills items; whoever changes it must call refresh() so the grid redraws.
     */
    public ArrayList<String> items = new ArrayList<>();
    public final ArrayList<String> selectedItems = new ArrayList<>();

    public GalleryAdapter(Activity activity, int maxSelection) {
        this.activity = activity;
        this.maxSelection = maxSelection;
    }

    public List<String> getSelected() {
        return selectedItems;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View tile = LayoutInflater.from(activity).inflate(R.layout.item_gallery, parent, false);
        return new Holder(tile, tile.findViewById(R.id.galleryImage), tile.findViewById(R.id.selectionNumber));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String path = items.get(position);
        Glide.with(holder.image).load(path).into(holder.image);
        int place = selectedItems.indexOf(path);
        holder.mark.setVisibility(place >= 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the mark is hidden; for an unpicked tile place is -1, which
        // puts "0" on a gone view.
        holder.mark.setText(String.valueOf(place + 1));
        holder.image.setAlpha(place >= 0 ? 0.6f : 1f);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            String tapped = items.get(at);
            // A removal shifts the number of every later pick: with A, B, C picked and A removed,
            // B becomes 1 and C becomes 2. That is why every tile is redrawn rather than one.
            if (selectedItems.remove(tapped)) {
                notifyDataSetChanged();
            } else if (selectedItems.size() < maxSelection) {
                selectedItems.add(tapped);
                // Appending changes only this tile's number, so only this tile is redrawn.
                notifyItemChanged(at);
            } else if (maxSelection == 1) {
                selectedItems.clear();
                selectedItems.add(tapped);
                notifyDataSetChanged();
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView mark;

        Holder(View tile, ImageView image, TextView mark) {
            super(tile);
            this.image = image;
            this.mark = mark;
        }
    }
}
