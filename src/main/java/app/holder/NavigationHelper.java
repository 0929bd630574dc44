package app.holder;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.dashboard.util.AppPrefs;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

/** Navigation helpers for the app's screens. */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /**
     * Goes on with the first-run route from the screen currentId: the onboarding screen when
     * setOnBoardAllTime asks for it every time, or setOnBoardFirstTime before the dashboard was
     * ever reached (isFirstTimeUser still unset); otherwise the dashboard. The screen left is taken
     * off the back stack; with no current screen nothing happens.
     */
    public static void navigateFrom(NavController navController, Integer currentId, AppPrefs prefs) {
        if (currentId == null) {
            return;
        }
        SharedPreferences preferences = AppPrefs.preferences;
        boolean onBoard = preferences.getBoolean("setOnBoardAllTime", false)
                || (preferences.getBoolean("setOnBoardFirstTime", false) && !preferences.getBoolean("isFirstTimeUser", false));
        Bundle bundle = new Bundle();
        bundle.putString("callFrom", "splash");
        navController.navigate(onBoard ? R.id.OnBoardFragment : R.id.dashboardFragment, bundle,
                new NavOptions.Builder().setPopUpTo(currentId.intValue(), true).build());
    }
}
