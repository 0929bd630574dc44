/*
 * Checks that the app starts as MyApplication, that MainActivity hosts the navigation graph with
 * the splash screen as its first destination, and that the activity's preferences object is the
 * shared AppPrefs instance, backed by the file named by AppInitializer.PREFS_NAME. Unlike the
 * other tests, this one builds MainActivity directly, without AppRun's reset of ad state, network
 * and FileProvider roots.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dashboard.util.AppPrefs;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.application.MyApplication;
import core.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startCreatesTheAppAndHostsTheGraphOnOnePrefsFile() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);

        // Built straight from Robolectric, so nothing here depends on AppRun's resets.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.splashFragment, host.getNavController().getCurrentDestination().getId());

        // The activity's field and the static instance must be the same object, so a change
        // through either reaches the same preferences.
        assertSame(AppPrefs.instance, MainActivity.appPrefs);
        // A fresh install starts in English.
        assertEquals("en", AppPrefs.getLocalization());
        AppPrefs.setLocalization("fr");
        // The value written through the static setter must show at once in the named
        // SharedPreferences file under the key localization.
        assertEquals("fr", app.getSharedPreferences(AppInitializer.PREFS_NAME, Context.MODE_PRIVATE).getString("localization", null));
    }
}
