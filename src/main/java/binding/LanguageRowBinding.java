package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of local_lang_list, one row of the language list: the flag, the language's label and
 * the mark shown on the chosen row. The root is passed twice (as the root and as the row layout);
 * kind is only the merged binding's key.
 */
public final class LanguageRowBinding {
    public final ConstraintLayout root;
    public final ImageView flagImage;
    public final ImageView imgLangListSpeaker;
    public final ConstraintLayout rowLayout;
    public final TextView txtLang;

    public LanguageRowBinding(ConstraintLayout root, ImageView flagImage, ImageView imgLangListSpeaker,
            ConstraintLayout rowLayout, TextView txtLang, int kind) {
        this.root = root;
        this.flagImage = flagImage;
        this.imgLangListSpeaker = imgLangListSpeaker;
        this.rowLayout = rowLayout;
        this.txtLang = txtLang;
    }
}
