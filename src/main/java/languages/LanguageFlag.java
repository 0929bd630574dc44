/*
 * Holds one drawable resource id per language row, fixed at compile time from R.
 */
package languages;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

/** The flag art of the language rows, in the order of LanguageEnum. */
public enum LanguageFlag {
    /**
     * Constants run English through Spanish in the same sequence as LanguageEnum, so ordinal i
     * here names the same language as ordinal i there.
     */
    ENGLISH(R.drawable.flag_en),
    ARABIC(R.drawable.flag_ar),
    CHINESE(R.drawable.flag_zh),
    FRENCH(R.drawable.flag_fr),
    GERMAN(R.drawable.flag_de),
    HINDI(R.drawable.flag_hi),
    ITALIAN(R.drawable.flag_it),
    JAPANESE(R.drawable.flag_ja),
    KOREAN(R.drawable.flag_ko),
    PORTUGUESE(R.drawable.flag_pt),
    RUSSIAN(R.drawable.flag_ru),
    SPANISH(R.drawable.flag_es);

    /**
     * A resource id from R.drawable, not an image; turning it into a drawable needs a Context.
     */
    public final int drawableRes;

    LanguageFlag(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
