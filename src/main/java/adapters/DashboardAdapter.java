/*
 * Builds each row in code (thumbnail, name, menu icon), diffs list updates by document id and then
 * by field values, and loads the thumbnail through Glide from the first .jpg in the document's
 * folder by name. Taps are not handled here. Both the row and the menu write the document into the
 * fragment's selectedDocument and then call handleAction with an action name, so the fragment
 * reads a selection set just before.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import java.io.File;
import java.util.Objects;

import app.model.PdfDocument;

/**
 * The dashboard's list of saved documents: the first page as a thumbnail, the name and a menu
 * button. A tap on the row opens the document; the menu button shows the bottom sheet (share,
 * delete, rename).
 */
public final class DashboardAdapter extends ListAdapter<PdfDocument, DashboardAdapter.Holder> {
    private final DashboardFragment fragment;

    public DashboardAdapter(DashboardFragment fragment) {
        super(new DiffUtil.ItemCallback<PdfDocument>() {
            @Override
            public boolean areItemsTheSame(@NonNull PdfDocument oldItem, @NonNull PdfDocument newItem) {
                // Identity is the id alone, so a renamed document stays the same item;
                // areContentsTheSame then decides whether the row is rebound.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull PdfDocument oldItem, @NonNull PdfDocument newItem) {
                // Objects.equals lets a null name, path, type or size compare equal to another
                // null rather than throw.
                return Objects.equals(oldItem.name, newItem.name) && Objects.equals(oldItem.path, newItem.path)
                        && Objects.equals(oldItem.type, newItem.type) && Objects.equals(oldItem.size, newItem.size)
                        && oldItem.date == newItem.date;
            }
        });
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Sizes are given in dp and turned into pixels by dp(); 8 dp at density 2.0 is 16 px.
        int padding = dp(context, 8);
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        ImageView thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(thumbnail, new LinearLayout.LayoutParams(dp(context, 56), dp(context, 72)));
        TextView name = new TextView(context);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setPadding(padding * 2, 0, padding, 0);
        // Width 0 with weight 1 lets the name take whatever space the thumbnail and the menu
        // leave, and the end ellipsis keeps it to one line.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView menu = new ImageView(context);
        menu.setImageResource(android.R.drawable.ic_menu_more);
        row.addView(menu, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        return new Holder(row, thumbnail, name, menu);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PdfDocument document = getItem(position);
        holder.name.setText(document.name);
        File firstPage = firstPage(document.path);
        if (firstPage != null) {
            Glide.with(holder.thumbnail).load(firstPage).into(holder.thumbnail);
        } else {
            // Clearing is needed because holders are recycled: without it, a row with no pages
            // would keep the thumbnail of the document bound there before.
            Glide.with(holder.thumbnail).clear(holder.thumbnail);
        }
        holder.itemView.setOnClickListener(v -> select(document, "openDocument"));
        holder.menu.setOnClickListener(v -> select(document, "showBottomSheetDialog"));
    }

    private void select(PdfDocument document, String action) {
        // The selection is set before handleAction runs because the action reads it from the
        // fragment.
        fragment.selectedDocument = document;
        fragment.handleAction(action);
    }

    /** The first page image of a document folder, in name order, or null. */
    private static File firstPage(String folder) {
        // listFiles returns null for a folder that is missing or can't be read. That case, a null
        // path and a folder with no .jpg all give null.
        File[] pages = folder == null ? null : new File(folder).listFiles((dir, name) -> name.endsWith(".jpg"));
        if (pages == null || pages.length == 0) {
            return null;
        }
        File first = pages[0];
        // listFiles gives no order, so the smallest name is picked by string comparison;
        // page10.jpg sorts before page2.jpg.
        for (File page : pages) {
            if (page.getName().compareTo(first.getName()) < 0) {
                first = page;
            }
        }
        return first;
    }

    private static int dp(Context context, int value) {
        // Rounds to the nearest pixel; at density 1.5, 56 dp gives 84 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;
        final ImageView menu;

        Holder(View itemView, ImageView thumbnail, TextView name, ImageView menu) {
            super(itemView);
            this.thumbnail = thumbnail;
            this.name = name;
            this.menu = menu;
        }
    }
}
