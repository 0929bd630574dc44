/*
 * Robolectric tests of the two premium screens: prices shown from billing, buying through
 * BillingClient.setTestPurchase, the two close buttons, the back-press control flag, and the route
 * that NavigationHelper picks after the premium screen. Some tests reach the weekly screen through
 * the normal unpaid launch from the splash; others navigate straight to a screen with a chosen
 * callFrom via open. The view helper always reads from whichever fragment is shown at the time of
 * the call. The static test purchase is cleared after each test, so every test starts unpaid.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.state.AdStateHolder;
import app.dashboard.util.AppPrefs;
import app.holder.NavigationHelper;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import navhost.NavControllerProvider;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void reset() {
        // The test purchase is static, so clearing it keeps a purchase from one test out of the
        // next.
        BillingClient.setTestPurchase(null);
    }

    /** The app started and a premium screen opened over the splash with this callFrom. */
    private static MainActivity open(int screen, String callFrom) {
        MainActivity activity = AppRun.start();
        Bundle bundle = new Bundle();
        bundle.putString("callFrom", callFrom);
        NavControllerProvider.findNavController(activity).navigate(screen, bundle);
        AppRun.runUntil(() -> false, 100);
        return activity;
    }

    /**
     * T is inferred from the assignment, so asking for the wrong view type fails with a
     * ClassCastException at the call site.
     */
    private static <T extends View> T view(MainActivity activity, int id) {
        return AppRun.shown(activity).requireView().findViewById(id);
    }

    @Test
    public void weeklyScreenShowsThePriceAndBuyAnswersUnpaidUntilAPurchase() {
        MainActivity activity = AppRun.start();
        // An unpaid launch passes the splash and lands on the weekly premium screen, within 5 s.
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.newPremiumFragment, 5000));
        TextView price = view(activity, R.id.bottomText);
        // The price text is filled from billing after the screen opens, hence the wait for
        // "$2.99".
        assertTrue(AppRun.runUntil(() -> price.getText().toString().equals("$2.99"), 3000));
        view(activity, R.id.continueBtn).performClick();
        // With no test purchase set, the click must leave the app unpaid and the screen in place
        // even after 500 ms.
        AppRun.runUntil(() -> false, 500);
        assertFalse(AppPrefs.isAppPurchased());
        assertEquals(R.id.newPremiumFragment, AppRun.screen(activity));
        // Once a weekly product id is set, the same click completes a purchase and the paid flag
        // turns true within 2 s.
        BillingClient.setTestPurchase("com.fds.scanner.weekly");
        view(activity, R.id.continueBtn).performClick();
        assertTrue(AppRun.runUntil(AppPrefs::isAppPurchased, 2000));
    }

    @Test
    public void trialScreenLabelsItsButtonWithTheTrialPeriodAndBuysTheTrialOffer() {
        MainActivity activity = open(R.id.newPremiumTrialFragment, "dashboard");
        TextView price = view(activity, R.id.bottomText);
        assertTrue(AppRun.runUntil(() -> price.getText().toString().equals("$3.99"), 3000));
        // The button label is compared with the exact text the screen shows.
        assertEquals("Get 3 Days Free Trail", ((TextView) view(activity, R.id.continueBtn)).getText().toString());
        // The trial screen buys a product id different from the weekly one.
        BillingClient.setTestPurchase("com.fds.scanner.weekly2");
        view(activity, R.id.continueBtn).performClick();
        assertTrue(AppRun.runUntil(AppPrefs::isAppPurchased, 2000));
    }

    @Test
    public void closingAfterTheSplashShowsTheSplashInterstitialThenTakesTheRoute() {
        MainActivity activity = AppRun.start();
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.newPremiumFragment, 5000));
        View cross = view(activity, R.id.crossLeft);
        // Both conditions are needed: the cross appears only after a delay, and the ad path
        // requires a loaded interstitial.
        assertTrue(AppRun.runUntil(() -> cross.getVisibility() == View.VISIBLE && AdStateHolder.interstitialAd != null, 5000));
        cross.performClick();
        // 8000 ms covers showing and dismissing the interstitial before the route is taken.
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) != R.id.newPremiumFragment, 8000));
        assertTrue(AdStateHolder.adShownOnce);
        assertEquals(R.id.localizationFragment, AppRun.screen(activity));
        // The next screen gets callFrom "splash" in lower case.
        assertEquals("splash", AppRun.shown(activity).requireArguments().getString("callFrom"));
    }

    @Test
    public void closingFromALauncherHandsItsResultBackAndLeaves() {
        // Each row holds the callFrom value, the fragment-result key, and the bundle key that
        // carries "result_ok".
        for (String[] launcher : new String[][] {{"launcherDoc", "FRAGMENT_SAVE_REQUEST_DOCUMENT", "save_data_doc"},
                {"launcherIdCard", "FRAGMENT_SAVE_REQUEST", "save_data"}}) {
            MainActivity activity = open(R.id.newPremiumFragment, launcher[0]);
            Bundle[] result = new Bundle[1];
            // A one-element array lets the lambda store the result; the listener sits on the
            // host's child FragmentManager with the activity as lifecycle owner.
            AppRun.host(activity).getChildFragmentManager().setFragmentResultListener(launcher[1], activity, (key, bundle) -> result[0] = bundle);
            view(activity, R.id.crossRight).performClick();
            AppRun.runUntil(() -> false, 100);
            // If no result arrived, result[0] is null and this line fails the test with a
            // NullPointerException.
            assertEquals("result_ok", result[0].getString(launcher[2]));
            // Closing pops the premium screen back to the splash it was opened over.
            assertEquals(R.id.splashFragment, AppRun.screen(activity));
        }
    }

    @Test
    public void backFromAnyOtherScreenLeavesWhileBackControlAllowsIt() {
        MainActivity activity = open(R.id.newPremiumTrialFragment, "dashboard");
        // With the control false, back is swallowed and the trial screen stays.
        AppPrefs.preferences.edit().putBoolean("setPremiumBackControl", false).commit();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppRun.runUntil(() -> false, 100);
        assertEquals(R.id.newPremiumTrialFragment, AppRun.screen(activity));
        // With the control true, the same back press pops to the splash.
        AppPrefs.preferences.edit().putBoolean("setPremiumBackControl", true).commit();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppRun.runUntil(() -> false, 100);
        assertEquals(R.id.splashFragment, AppRun.screen(activity));
    }

    @Test
    public void routePicksLanguageThenOnboardingThenDashboardByTheFlags() {
        MainActivity activity = AppRun.start();
        NavController nav = NavControllerProvider.findNavController(activity);
        // First-time flags on and all-time flags off: on a first run the route goes premium, then
        // language, then onboarding.
        AppPrefs.preferences.edit().putBoolean("setLocalizeFirstTime", true).putBoolean("setLocalizeAllTime", false)
                .putBoolean("setOnBoardFirstTime", true).putBoolean("setOnBoardAllTime", false).commit();
        // The screen is checked right after the call, so navigateFrom navigates synchronously;
        // null means no arguments are passed.
        NavigationHelper.navigateFrom(nav, R.id.newPremiumFragment, null);
        assertEquals(R.id.localizationFragment, AppRun.screen(activity));
        NavigationHelper.navigateFrom(nav, R.id.localizationFragment, null);
        assertEquals(R.id.OnBoardFragment, AppRun.screen(activity));
        // After the first run (the dashboard has been shown) only the all-time flags count.
        AppPrefs.preferences.edit().putBoolean("isFirstTimeUser", true).commit();
        NavigationHelper.navigateFrom(nav, R.id.newPremiumFragment, null);
        assertEquals(R.id.dashboardFragment, AppRun.screen(activity));
        // With the all-time flags on, language and onboarding return even after the first run.
        AppPrefs.preferences.edit().putBoolean("setLocalizeAllTime", true).putBoolean("setOnBoardAllTime", true).commit();
        NavigationHelper.navigateFrom(nav, R.id.newPremiumFragment, null);
        assertEquals(R.id.localizationFragment, AppRun.screen(activity));
        NavigationHelper.navigateFrom(nav, R.id.localizationFragment, null);
        assertEquals(R.id.OnBoardFragment, AppRun.screen(activity));
    }
}
