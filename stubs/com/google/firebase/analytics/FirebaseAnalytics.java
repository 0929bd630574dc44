// Stand-in for Firebase Analytics: an event with a valid name is written to the log (android.util.Log).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Names are 1 to 40 letters, digits or underscores, starting with a letter; others are dropped. */
    public void logEvent(String name, Bundle params) {
        if (name == null || !name.matches("[a-zA-Z][a-zA-Z0-9_]{0,39}")) {
            Log.w(TAG, "Event dropped, invalid name: " + name);
            return;
        }
        Log.i(TAG, "Logging event: " + name + (params == null ? "" : " " + params));
    }
}
