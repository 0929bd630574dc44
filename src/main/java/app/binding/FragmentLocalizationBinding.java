/*
 * Holds the views of the language screen's layout as final fields, set once by the constructor in
 * the order its parameters list them. Nothing here inflates or looks up views, so whoever builds
 * it supplies every one. Two of the entries are nested bindings rather than single views.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import loading.AdLoadingBinding;
import nativebinding.NativeAdLayoutBinding;

/**
 * Binding of fragment_localization, the language screen; LocalizationFragment looks its views up
 * itself.
 */
public final class FragmentLocalizationBinding {
    public final ConstraintLayout root;
    /**
     * The ad overlay is its own binding object, not a single view, so its parts are reached
     * through it.
     */
    public final AdLoadingBinding adLoading;
    public final ConstraintLayout adsLayout;
    /**
     * Three apply controls are kept as separate fields: two Buttons and one AppCompatTextView.
     */
    public final Button applyLanguage;
    public final Button applyLanguageBottom;
    public final AppCompatTextView applyLanguageTop;
    public final ConstraintLayout blankLayout;
    public final ConstraintLayout localizationLayout;
    public final NativeAdLayoutBinding nativeBottom;
    public final RecyclerView recyclerView;
    public final ConstraintLayout toolbar;
    public final TextView txtfromHeading;

    /**
     * Stores each argument as given, and none of them is checked for null.
     */
    public FragmentLocalizationBinding(ConstraintLayout root, AdLoadingBinding adLoading, ConstraintLayout adsLayout,
            Button applyLanguage, Button applyLanguageBottom, AppCompatTextView applyLanguageTop,
            ConstraintLayout blankLayout, ConstraintLayout localizationLayout, NativeAdLayoutBinding nativeBottom,
            RecyclerView recyclerView, ConstraintLayout toolbar, TextView txtfromHeading) {
        this.root = root;
        this.adLoading = adLoading;
        this.adsLayout = adsLayout;
        this.applyLanguage = applyLanguage;
        this.applyLanguageBottom = applyLanguageBottom;
        this.applyLanguageTop = applyLanguageTop;
        this.blankLayout = blankLayout;
        this.localizationLayout = localizationLayout;
        this.nativeBottom = nativeBottom;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.txtfromHeading = txtfromHeading;
    }

    /**
     * Returns the same outer ConstraintLayout that is stored in root.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
