/*
 * Binds a list of LanguageItem rows to RecyclerView views. onCreateViewHolder inflates
 * local_lang_list, checks that its flag, speaker and text children exist, and wraps them in a
 * LanguageRowBinding inside a LanguageViewHolder. onBindViewHolder fills each row from its item,
 * styles it by the item's selected flag, and attaches a LanguageClickListener that reads this
 * adapter's context and fragment. The public fields context, fragment and langList must be set
 * before the RecyclerView asks for items, since getItemCount dereferences langList and binding
 * dereferences context.
 */
package app.localization;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import binding.LanguageRowBinding;

import java.util.ArrayList;

import listener.LanguageSelectListener;

import model.LanguageItem;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;


public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Passed on through the click listener, which casts it to LocalizationFragment, so a tap fails
     * with ClassCastException for any other implementation.
     */
    public LanguageSelectListener fragment;
    /**
     * Raw list; every element must be a LanguageItem or the cast in onBindViewHolder throws.
     */
    public ArrayList langList;

    @Override
    public final int getItemCount() {
        return langList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders come from, and it
        // only builds LanguageViewHolder.
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) baseViewHolder;
        View view = languageViewHolder.itemView;
        Object obj = langList.get(position);
        // Throws if the list holds null at this position.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        LanguageItem languageItem = (LanguageItem) obj;
        LanguageRowBinding rowBinding = languageViewHolder.binding;
        ((TextView) rowBinding.txtLang).setText(languageItem.title);
        ((ImageView) rowBinding.flagImage).setImageResource(languageItem.flagRes);
        // Only a missing drawable is caught; the text color and speaker visibility set before it
        // stay, and the background keeps its previous value.
        try {
            // Both branches set color, visibility and background, so a recycled view never keeps
            // the previous row's selected styling.
            if (languageItem.selected) {
                ((TextView) rowBinding.txtLang).setTextColor(Color.parseColor("#2078d3"));
                ((ImageView) rowBinding.imgLangListSpeaker).setVisibility(View.VISIBLE);
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.lang_sel_bg));
            } else {
                ((TextView) rowBinding.txtLang).setTextColor(Color.parseColor("#404040"));
                ((ImageView) rowBinding.imgLangListSpeaker).setVisibility(View.GONE);
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.ripple_local_list));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // A new listener is made on each bind and captures this position, which is only current
        // until the list changes without a rebind.
        view.setOnClickListener(new LanguageClickListener(languageItem, languageViewHolder, this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.local_lang_list, recyclerView, false);
        int missingId = R.id.flagImage;
        // Each required child is looked up in turn. missingId tracks the id being checked, so the
        // exception names the first missing view.
        ImageView flagImage = (ImageView) ViewBindings.findChildViewById(view, R.id.flagImage);
        if (flagImage != null) {
            missingId = R.id.imgLangListSpeaker;
            ImageView speakerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgLangListSpeaker);
            if (speakerImage != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                missingId = R.id.txtLang;
                TextView langText = (TextView) ViewBindings.findChildViewById(view, R.id.txtLang);
                if (langText != null) {
                    return new LanguageViewHolder(new LanguageRowBinding(constraintLayout, flagImage, speakerImage, constraintLayout, langText, 4));
                }
            }
        }
        // For example, if flagImage is found but imgLangListSpeaker is not, missingId is
        // imgLangListSpeaker and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
