/*
 * Handles a tap on one language row. It marks the tapped item selected and restyles that row at
 * once, then updates the LocalizationFragment behind the adapter: it stores the tapped
 * languageCode as selectedLanguageCode, sets selected on exactly the first list item with that
 * code and clears it on the rest, records selectedPosition, and asks the fragment's adapter to
 * redraw every row. The fragment's langListDataArrayList and adapter must already be set, or the
 * tap throws UninitializedPropertyAccessException.
 */
package app.localization;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.localization.LocalizationFragment;

import java.util.ArrayList;
import java.util.Iterator;

import listener.LanguageSelectListener;

import model.LanguageItem;

import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;



public final class LanguageClickListener implements View.OnClickListener {

    public final LanguageItem model;
    public final LanguageViewHolder holder;
    public final LanguageAdapter adapter;
    /**
     * The adapter position captured at bind time; it is what ends up in selectedPosition.
     */
    public final int position;

    public LanguageClickListener(LanguageItem model, LanguageViewHolder holder, LanguageAdapter adapter, int position) {
        this.model = model;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LanguageItem model = this.model;
        Intrinsics.checkNotNullParameter(model, "$modelLocalization");
        LanguageViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        LanguageAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // If no list item has this code, the later loop is skipped and this flag stays true while
        // every other item keeps its old flag.
        model.selected = true;
        ((TextView) holder.binding.txtLang).setTextColor(Color.parseColor("#2078d3"));
        ((ImageView) holder.binding.imgLangListSpeaker).setVisibility(View.VISIBLE);
        // Restyling here gives immediate feedback; notifyDataSetChanged below rebinds the row with
        // the same styling anyway.
        Drawable drawable = ContextCompat.getDrawable(adapter.context, R.drawable.lang_sel_bg);
        holder.itemView.setBackground(drawable);
        LanguageSelectListener languageSelectListener = adapter.fragment;
        // Throws ClassCastException unless the adapter's fragment is a LocalizationFragment.
        LocalizationFragment localizationFragment = (LocalizationFragment) languageSelectListener;
        // getClass() acts as a null check: it throws NullPointerException if the adapter's
        // fragment is unset.
        localizationFragment.getClass();
        String languageCode = model.languageCode;
        Intrinsics.checkNotNullParameter(languageCode, "languageName");
        ArrayList arrayList = localizationFragment.langListDataArrayList;
        if (arrayList == null) {
            // This call always throws; the following throw null is never reached and only ends the
            // branch for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("langListDataArrayList");
            throw null;
        }
        Iterator it = arrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                if (Intrinsics.areEqual(((LanguageItem) it.next()).languageCode, languageCode)) {
                    break;
                }
            } else {
                break;
            }
        }
        // The language code itself is stored as the selection key.
        localizationFragment.selectedLanguageCode = languageCode;
        // Logged under the tag callFrom.
        Log.d("callFrom", "languageName: " + localizationFragment.selectedLanguageCode);
        ArrayList arrayList2 = localizationFragment.langListDataArrayList;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("langListDataArrayList");
            throw null;
        }
        Iterator it2 = arrayList2.iterator();
        // tappedIndex becomes the index of the first item whose languageCode equals the tapped one, or -1 if
        // there is none.
        int tappedIndex = 0;
        while (true) {
            if (!it2.hasNext()) {
                tappedIndex = -1;
                break;
            } else {
                if (Intrinsics.areEqual(((LanguageItem) it2.next()).languageCode, languageCode)) {
                    break;
                }
                tappedIndex++;
            }
        }
        // Example: with codes en, fr, de and fr tapped, tappedIndex is 1, so the loop sets en
        // false, fr true, de false.
        if (tappedIndex != -1) {
            ArrayList arrayList3 = localizationFragment.langListDataArrayList;
            if (arrayList3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("langListDataArrayList");
                throw null;
            }
            int index = 0;
            for (Object obj : arrayList3) {
                int nextIndex = index + 1;
                // index turns negative only after int overflow on a list longer than
                // Integer.MAX_VALUE, and then this throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                LanguageItem languageItem = (LanguageItem) obj;
                // Only index tappedIndex ends up selected. With duplicate names, a later duplicate is
                // cleared even when it was the tapped item.
                languageItem.selected = index == tappedIndex;
                // Set on every pass with the same value, so after the loop it equals the bind-time
                // position, not tappedIndex.
                localizationFragment.selectedPosition = this.position;
                index = nextIndex;
            }
        }
        // A full refresh rebinds every row, which is what removes the highlight from the
        // previously selected row.
        RecyclerView.Adapter baseRecyclerAdapter = localizationFragment.adapter;
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
            throw null;
        }
    }
}
