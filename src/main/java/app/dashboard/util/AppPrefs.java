/*
 * Static accessors over one shared SharedPreferences object, for the purchase flag and the chosen
 * localization code.
 */
package app.dashboard.util;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;


public final class AppPrefs {

    public Context context;

    public static AppPrefs instance;
    /**
     * Must be assigned before any accessor runs; each accessor's checkNotNull throws while it is
     * null.
     */
    public static SharedPreferences preferences;

    public static boolean isAppPurchased() {
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences.getBoolean("isAppPurchased", false);
    }

    public static String getLocalization() {
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Returns "en" when no localization has been stored yet.
        return sharedPreferences.getString("localization", "en");
    }

    public static void setLocalization(String localization) {
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // apply updates the in-memory value at once and writes to disk in the background, so
        // getLocalization sees the new code right away.
        sharedPreferences.edit().putString("localization", localization).apply();
    }
}
