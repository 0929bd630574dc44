/*
 * Adapts a list of ImageItem entries to a RecyclerView where each entry is either a PDF page row
 * or an add-more row. The view type is chosen from the item's name; onCreateViewHolder inflates
 * and checks the matching layout, and onBindViewHolder fills it and attaches click listeners.
 * Page-row clicks go through PdfClickListener, which reads this adapter's listener to reach the
 * fragment, so that listener must be the fragment for those clicks to work.
 */
package app.pdflist;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import com.bumptech.glide.request.RequestOptions;
import app.clicks.AddMoreClickListener;
import app.dispatch.AddMoreBinding;
import app.itemviews.PdfItemBinding;
import app.listeners.PdfItemClickListener;
import app.model.ImageItem;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;

import app.recycler.RecyclerAdapterBase;
import app.recycler.RecyclerHolderBase;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class PdfListAdapter extends RecyclerAdapterBase {
    public final Activity activity;
    /**
     * Kept as the caller's own list, not copied here; RecyclerView shows changes to it only after
     * the adapter is notified.
     */
    public final ArrayList items;
    public final PdfItemClickListener listener;
    /**
     * Always 1, so items named ADD use view type 1 and every other item uses 0.
     */
    public final int addMoreViewType;

    public PdfListAdapter(Activity activity, ArrayList arrayList, PdfItemClickListener pdfItemClickListener) {
        super();
        Intrinsics.checkNotNullParameter(arrayList, "mList");
        Intrinsics.checkNotNullParameter(pdfItemClickListener, "onItemClickListener");
        this.activity = activity;
        this.items = arrayList;
        this.listener = pdfItemClickListener;
        this.addMoreViewType = 1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Example: an item named ADD gives 1 and loads item_add_more; an item named page1 gives 0
        // and loads item_pdf. The match uses equals, so it is exact and case-sensitive.
        return Intrinsics.areEqual(((ImageItem) this.items.get(i)).name, "ADD") ? this.addMoreViewType : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolderBase holder, int position) {
        // The view type recomputed here must match the one used at creation, or the holder casts
        // below fail.
        if (getItemViewType(position) == this.addMoreViewType) {
            AddMoreBinding addMoreBinding = ((AddMoreViewHolder) holder).binding;
            View root;
            switch (addMoreBinding.type) {
                case 28:
                    root = (ConstraintLayout) addMoreBinding.root;
                    break;
                default:
                    root = (ConstraintLayout) addMoreBinding.root;
                    break;
            }
            // Add-more rows bind no data; they only get an AddMoreClickListener built with this
            // adapter and code 1.
            root.setOnClickListener(new AddMoreClickListener(this, 1));
            return;
        }
        PdfItemBinding binding = ((PdfViewHolder) holder).binding;
        ((TextView) binding.pdfText).setText(((ImageItem) this.items.get(position)).name);
        // The signature is the current time, so each bind uses a fresh cache key and Glide reloads
        // the image from path instead of reusing a cached copy.
        Glide.with(((ImageView) binding.pdfImage).getContext()).as(Drawable.class).load(((ImageItem) this.items.get(position)).path).apply(new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()))).into((ImageView) binding.pdfImage);
        ((ConstraintLayout) binding.root).setOnClickListener(new PdfClickListener(position, 0, this));
        ((ImageView) binding.pdfDelete).setOnClickListener(new PdfClickListener(position, 1, this));
    }

    @Override
    public final RecyclerHolderBase onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        int addMoreType = this.addMoreViewType;
        // Starts as pdfText because that is the id left to report when all earlier checks passed.
        int missingId = R.id.pdfText;
        if (viewType == addMoreType) {
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_add_more, recyclerView, false);
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icCam);
            if (imageView != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.pdfText);
                if (textView != null) {
                    return new AddMoreViewHolder(new AddMoreBinding((ConstraintLayout) inflate, imageView, textView, 29, 0));
                }
            } else {
                // Example: if icCam is absent, missingId becomes icCam; if icCam exists but
                // pdfText is absent, missingId keeps its initial pdfText.
                missingId = R.id.icCam;
            }
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_pdf, recyclerView, false);
        // checkedId follows the lookup in progress, pdfDelete first and then pdfImage; pdfText
        // needs no step since missingId already holds it.
        int checkedId = R.id.pdfDelete;
        ImageView deleteView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.pdfDelete);
        if (deleteView != null) {
            checkedId = R.id.pdfImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.pdfImage);
            if (imageView != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.pdfText);
                if (textView != null) {
                    return new PdfViewHolder(new PdfItemBinding((ConstraintLayout) itemView, deleteView, imageView, textView));
                }
            } else {
                missingId = checkedId;
            }
        } else {
            missingId = checkedId;
        }
        // Reached only when a lookup failed, with missingId naming the first absent view in the
        // order pdfDelete, pdfImage, pdfText.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
