/*
 * Returns the NavController behind the nav_host_fragment host of a given activity.
 */
package navhost;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

/** The activity's NavController: the one in MainActivity's navigation host. */
public final class NavControllerProvider {

    /**
     * Private, so the class is used only through its static helper.
     */
    private NavControllerProvider() {
    }

    public static NavController findNavController(Activity activity) {
        // Navigation.findNavController throws IllegalStateException when the activity has no
        // NavController at that id.
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }
}
