package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import app.dashboard.util.AppPrefs;

/** Analytics, the network check and the way to the premium screens. */
public final class AppHelper {

    private AppHelper() {
    }

    /** The instance that app.opencv.histogram.OpenCvConstants keeps. */
    public AppHelper(int kind, int unused) {
    }

    /** The edit screen's image helper (EditFragment.imageHelper). */
    public AppHelper(int kind) {
    }

    /** A software ARGB_8888 copy of bitmap, of the same size, that OpenCV can read. */
    public Bitmap prepareBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static void logEvent(Context context, String name) {
        FirebaseAnalytics.getInstance(context).logEvent(name, null);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Opens the premium screen (setAllPremiumPos 1: the plain one, else the trial one) with
     * callFrom source, while the current destination is still destinationId.
     */
    public static void navigateToPremium(Activity activity, NavController navController, int destinationId, String source,
            AppPrefs prefs) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("callFrom", source);
            NavDestination current = navController.getCurrentDestination();
            if (current != null && current.getId() == destinationId) {
                logEvent(activity, "Premium_".concat(source));
                int screen = AppPrefs.preferences.getInt("setAllPremiumPos", 0) == 1
                        ? R.id.newPremiumFragment : R.id.newPremiumTrialFragment;
                navController.navigate(screen, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
