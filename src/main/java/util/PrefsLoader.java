package util;

import app.dashboard.util.AppPrefs;
import app.util.AppUtils;

/** The splash screen's way to the app's preferences: the one file that AppUtils serves. */
public final class PrefsLoader {

    private PrefsLoader() {
    }

    public static AppPrefs ensureLoaded() {
        return AppUtils.getPrefHelper();
    }
}
