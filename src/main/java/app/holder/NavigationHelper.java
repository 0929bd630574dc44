package app.holder;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import java.util.Objects;

import app.dashboard.util.AppPrefs;

/** Navigation helpers for the app's screens. */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    /**
     * The first-run route on from the splash and the screens it opens (premium, language): the
     * language screen while setLocalizeAllTime is on, or setLocalizeFirstTime on the first run;
     * else onboarding by setOnBoardAllTime / setOnBoardFirstTime; else the dashboard. The first run
     * lasts until the dashboard has been shown (isFirstTimeUser). The next screen gets callFrom
     * "splash", and the screens before it (splash, premium, language) leave the back stack.
     */
    public static void navigateFrom(NavController navController, Integer currentDestId, AppPrefs prefs) {
        SharedPreferences preferences = AppPrefs.preferences;
        boolean firstRun = !preferences.getBoolean("isFirstTimeUser", false);
        int next;
        if (!Objects.equals(currentDestId, R.id.localizationFragment) && (preferences.getBoolean("setLocalizeAllTime", false)
                || firstRun && preferences.getBoolean("setLocalizeFirstTime", false))) {
            next = R.id.localizationFragment;
        } else if (preferences.getBoolean("setOnBoardAllTime", false) || firstRun && preferences.getBoolean("setOnBoardFirstTime", false)) {
            next = R.id.OnBoardFragment;
        } else {
            next = R.id.dashboardFragment;
        }
        Bundle bundle = new Bundle();
        bundle.putString("callFrom", "splash");
        navController.navigate(next, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build());
    }

    /** A copy of bitmap turned by degrees (90 clockwise, -90 counter-clockwise). */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
