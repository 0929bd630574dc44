/*
 * Robolectric tests of the splash screen: its name, progress bar and percent; starting ads once;
 * copying remote config values and billing prices into the prefs; and the route it takes for
 * unpaid, paid, offline and ad-due launches. serveConfig changes one value of the bundled remote
 * config (or drops a section), writes the result to a temp file, and points the remote.config.file
 * property at it. The @After method clears that property and the test purchase, so each test
 * starts from the default config, unpaid.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import ads.state.AdStateHolder;
import app.dashboard.util.AppPrefs;
import billing.BillingClientHolder;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void reset() {
        // Without this, a changed config file would keep serving in later tests.
        System.clearProperty("remote.config.file");
        BillingClient.setTestPurchase(null);
    }

    private static SharedPreferences prefs() {
        return AppPrefs.preferences;
    }

    private static boolean leftSplash(MainActivity activity) {
        return AppRun.screen(activity) != R.id.splashFragment;
    }

    /** The default remote config with one value of one section changed, served from a file. */
    private static void serveConfig(String section, String key, Object value) throws IOException, JSONException {
        InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.remote_config);
        JSONObject file = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        JSONObject config = file.getJSONObject("remote_config");
        if (value == null) {
            config.remove(section);
        } else {
            config.getJSONArray(section).getJSONObject(0).put(key, value);
        }
        File path = File.createTempFile("remote_config", ".json");
        try (FileWriter out = new FileWriter(path)) {
            out.write(file.toString());
        }
        // Only tests that call serveConfig set this property; the rest use the bundled resource.
        System.setProperty("remote.config.file", path.getPath());
    }

    @Test
    public void splashShowsTheAppNameTheProgressBarAndItsPercent() {
        MainActivity activity = AppRun.start();
        View view = AppRun.shown(activity).requireView();
        ProgressBar bar = view.findViewById(R.id.progressBar);
        // Waiting for progress above 0 ensures the percent text below is compared with a value
        // that has already started.
        AppRun.runUntil(() -> bar.getProgress() > 0, 1000);
        assertEquals("Document Scanner", ((TextView) view.findViewById(R.id.app_name_splash)).getText().toString());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The label is the bar's progress with a percent sign, e.g. progress 35 gives "35%".
        assertEquals(bar.getProgress() + "%", ((TextView) view.findViewById(R.id.progressText)).getText().toString());
    }

    @Test
    public void consentAllowsAdsSoTheyStartOnce() {
        MainActivity activity = AppRun.start();
        SplashFragment splash = (SplashFragment) AppRun.shown(activity);
        // The billing client is created as part of starting ads, so its presence marks that start
        // as done.
        AppRun.runUntil(() -> BillingClientHolder.billingClient != null, 2000);
        assertTrue(splash.adsInitialized.get());
        // getInstance throws IllegalStateException when the default app was never initialised, so
        // this line checks Firebase was set up.
        FirebaseApp.getInstance();
        BillingClient client = BillingClientHolder.billingClient;
        splash.initAds();
        // The same instance after a second initAds() shows the repeat call rebuilt nothing.
        assertSame(client, BillingClientHolder.billingClient);
    }

    @Test
    public void remoteConfigValuesAreStoredInThePrefs() {
        AppRun.start();
        // Waits for this key, then reads values that come from several config sections.
        AppRun.runUntil(() -> prefs().contains("IdCardNativeCTA"), 3000);
        assertEquals("test-splash-interstitial", prefs().getString("setSplashInterstitial", null));
        assertEquals(1, prefs().getInt("getRatingDialog", 0));
        assertEquals(3, prefs().getInt("FirstAD", 0));
        assertTrue(prefs().getBoolean("setLocalizeFirstTime", false));
        assertEquals(2000L, prefs().getLong("IconTime", 0));
        assertEquals(1, prefs().getInt("setSplashPremiumPos", 0));
        assertEquals("test-view-image-native", prefs().getString("setIdCardNative", null));
    }

    @Test
    public void aMissingSectionStopsTheKeysAfterIt() throws Exception {
        // Dropping screen_control keeps the keys stored before it, such as ADCounter, and none of
        // the three checked after it get stored.
        serveConfig("screen_control", null, null);
        AppRun.start();
        AppRun.runUntil(() -> prefs().contains("ADCounter"), 3000);
        // The extra 500 ms ensures the missing keys are absent and not merely still pending.
        AppRun.runUntil(() -> false, 500);
        assertEquals(3, prefs().getInt("ADCounter", 0));
        assertFalse(prefs().contains("setLocalizeFirstTime"));
        assertFalse(prefs().contains("setDashboardNative"));
        assertFalse(prefs().contains("setSplashPremiumPos"));
    }

    @Test
    public void billingCachesBothWeeklyPricesAndLeavesTheAppUnpaid() {
        AppRun.start();
        // Both weekly prices are cached, yet no purchase is recorded.
        AppRun.runUntil(() -> prefs().contains("setWeeklyTrialPrice"), 3000);
        assertEquals("$2.99", prefs().getString("setWeeklyPrice", null));
        assertEquals("$3.99", prefs().getString("setWeeklyTrialPrice", null));
        assertFalse(AppPrefs.isAppPurchased());
    }

    @Test
    public void unpaidRouteOpensThePremiumScreenFromTheSplash() {
        MainActivity activity = AppRun.start();
        assertTrue(AppRun.runUntil(() -> leftSplash(activity), 5000));
        assertEquals(R.id.newPremiumFragment, AppRun.screen(activity));
        // The splash passes "Splash" with a capital S as the callFrom.
        assertEquals("Splash", AppRun.shown(activity).requireArguments().getString("callFrom"));
        // The launch leaves the splash premium counter at 2.
        assertEquals(2, prefs().getInt("SplashPremiumCounter", 0));
    }

    @Test
    public void otherPremiumPositionsOpenTheTrialScreen() throws Exception {
        // The default premium position 1 opens the weekly screen; 0 opens the trial screen
        // instead.
        serveConfig("premium", "premium_screen_control_splash", 0);
        MainActivity activity = AppRun.start();
        assertTrue(AppRun.runUntil(() -> leftSplash(activity), 5000));
        assertEquals(R.id.newPremiumTrialFragment, AppRun.screen(activity));
    }

    @Test
    public void dueLaunchShowsTheInterstitialThenTakesTheRoute() {
        // A counter of 0 before launch makes the splash interstitial due on this launch.
        prefs().edit().putInt("SplashPremiumCounter", 0).commit();
        MainActivity activity = AppRun.start();
        assertTrue(AppRun.runUntil(() -> leftSplash(activity), 8000));
        assertTrue(AdStateHolder.adShownOnce);
        assertEquals(R.id.newPremiumFragment, AppRun.screen(activity));
    }

    @Test
    public void anOwnedSubscriptionIsPaidAndGoesToTheDashboard() {
        BillingClient.setTestPurchase("com.fds.scanner.weekly");
        // Both the owned product and the stored paid flag are set; the route still needs up to 15
        // s to reach the dashboard.
        prefs().edit().putBoolean("isAppPurchased", true).commit();
        MainActivity activity = AppRun.start();
        assertTrue(AppRun.runUntil(() -> leftSplash(activity), 15000));
        assertTrue(AppPrefs.isAppPurchased());
        assertEquals(R.id.dashboardFragment, AppRun.screen(activity));
    }

    @Test
    public void privacyLinkOpensTheBrowser() {
        MainActivity activity = AppRun.start();
        AppRun.shown(activity).requireView().findViewById(R.id.supportTxtSplash).performClick();
        // The click starts an ACTION_VIEW activity, captured here instead of opening a browser.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy-policy.example/", intent.getDataString());
    }

    @Test
    public void offlineToastsRunsFasterAndStillTakesTheRoute() {
        // start(false) launches offline; the expected toast text includes a trailing space.
        MainActivity activity = AppRun.start(false);
        SplashFragment splash = (SplashFragment) AppRun.shown(activity);
        assertEquals("No Internet Connection! ", ShadowToast.getTextOfLatestToast());
        AppRun.runUntil(() -> false, 1000);
        // After 1000 ms offline the progress is already at least 20.
        assertTrue(splash.progress >= 20);
        assertTrue(AppRun.runUntil(() -> leftSplash(activity), 15000));
        assertEquals(R.id.newPremiumFragment, AppRun.screen(activity));
    }
}
