package model;

/** One row of the language list: its label, its language code, its flag and whether it is chosen. */
public final class LanguageItem {
    public String title;
    public String languageCode;
    public int flagRes;
    public boolean selected;
}
