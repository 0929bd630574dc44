package app.localization;

import a0.g_2;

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

import s2.s1_2;
import s2.u0_2;

import app.model2.k_2;

import listener.LanguageSelectListener;

import model.LanguageItem;

import z0.h_2;

/**
 * Adapter for the language list. context, fragment and langList must be set before use, and the
 * row count is langList.size().
 */
public final class LanguageAdapter extends u0_2 {

    public Context context;
    public LanguageSelectListener fragment;
    public ArrayList langList;

    @Override
    public final int a() {
        return langList.size();
    }

    @Override
    public final void f(s1_2 baseViewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) baseViewHolder;
        View view = languageViewHolder.a;
        // Both branches below rewrite the text colour, speaker visibility and background. A
        // recycled view would otherwise keep the previous row's look.
        Object obj = langList.get(position);
        k_2.h(obj, "get(...)");
        LanguageItem languageItem = (LanguageItem) obj;
        LanguageRowBinding dashboardBinding = languageViewHolder.binding;
        ((TextView) dashboardBinding.txtLang).setText(languageItem.title);
        ((ImageView) dashboardBinding.flagImage).setImageResource(languageItem.flagRes);
        try {
            if (languageItem.selected) {
                ((TextView) dashboardBinding.txtLang).setTextColor(Color.parseColor("#2078d3"));
                ((ImageView) dashboardBinding.imgLangListSpeaker).setVisibility(View.VISIBLE);
                view.setBackground(h_2.getDrawable(context, R.drawable.lang_sel_bg));
            } else {
                ((TextView) dashboardBinding.txtLang).setTextColor(Color.parseColor("#404040"));
                ((ImageView) dashboardBinding.imgLangListSpeaker).setVisibility(View.GONE);
                view.setBackground(h_2.getDrawable(context, R.drawable.ripple_local_list));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // The listener captures this bind's position and item. A later rebind replaces it.
        view.setOnClickListener(new LanguageClickListener(languageItem, languageViewHolder, this, position));
    }

    @Override
    public final s1_2 g(RecyclerView recyclerView, int i) {
        k_2.i(recyclerView, "parent");
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.local_lang_list, recyclerView, false);
        int i2 = R.id.flagImage;
        // Each required child is looked up in turn. i2 tracks the id being checked, so the
        // exception names the first missing view.
        ImageView imageView = (ImageView) g_2.i(viewInflate, R.id.flagImage);
        if (imageView != null) {
            i2 = R.id.imgLangListSpeaker;
            ImageView imageView2 = (ImageView) g_2.i(viewInflate, R.id.imgLangListSpeaker);
            if (imageView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                i2 = R.id.txtLang;
                TextView textView = (TextView) g_2.i(viewInflate, R.id.txtLang);
                if (textView != null) {
                    return new LanguageViewHolder(new LanguageRowBinding(constraintLayout, imageView, imageView2, constraintLayout, textView, 4));
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = viewInflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
