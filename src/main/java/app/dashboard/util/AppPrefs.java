package app.dashboard.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.model2.k_2;

/**
 * preferences is static and must be assigned before any method here is called.
 */
public final class AppPrefs {

    public Context context;

    public static AppPrefs instance;
    public static SharedPreferences preferences;

    public static boolean isAppPurchased() {
        SharedPreferences sharedPreferences = preferences;
        k_2.g(sharedPreferences);
        return sharedPreferences.getBoolean("isAppPurchased", false);
    }

    public static String getLocalization() {
        SharedPreferences sharedPreferences = preferences;
        k_2.g(sharedPreferences);
        // Falls back to en when no language has been stored.
        return sharedPreferences.getString("localization", "en");
    }

    public static void setLocalization(String localization) {
        SharedPreferences sharedPreferences = preferences;
        k_2.g(sharedPreferences);
        // apply writes to disk in the background, but getLocalization sees the new value
        // immediately.
        sharedPreferences.edit().putString("localization", localization).apply();
    }
}
