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

import binding.DashboardBinding;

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
        DashboardBinding dashboardBinding = languageViewHolder.binding;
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
    public final s1_2 g(RecyclerView recyclerView, int viewType) {
        k_2.i(recyclerView, "parent");
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.local_lang_list, recyclerView, false);
        int missingId = R.id.flagImage;
        // Each required child is looked up in turn. missingId tracks the id being checked, so the
        // exception names the first missing view.
        ImageView flagImage = (ImageView) g_2.i(view, R.id.flagImage);
        if (flagImage != null) {
            missingId = R.id.imgLangListSpeaker;
            ImageView speakerImage = (ImageView) g_2.i(view, R.id.imgLangListSpeaker);
            if (speakerImage != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                missingId = R.id.txtLang;
                TextView langText = (TextView) g_2.i(view, R.id.txtLang);
                if (langText != null) {
                    return new LanguageViewHolder(new DashboardBinding(constraintLayout, flagImage, speakerImage, constraintLayout, langText, 4));
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
