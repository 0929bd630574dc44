package listener;

/** The screen that the language list reports its taps to. */
public interface LanguageSelectListener {
}
