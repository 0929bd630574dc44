package core;

import android.app.Application;
import android.content.Context;

import org.opencv.android.OpenCVLoader;

import app.dashboard.util.AppPrefs;

/** Start-up set-up called by MyApplication: the app's one preferences file and OpenCV's native library. */
public final class AppInitializer {

    public static final String PREFS_NAME = "app_prefs";

    private AppInitializer() {
    }

    public static void initialize(Application application) {
        AppPrefs prefs = new AppPrefs();
        prefs.context = application;
        AppPrefs.instance = prefs;
        AppPrefs.preferences = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        OpenCVLoader.initDebug();
    }
}
