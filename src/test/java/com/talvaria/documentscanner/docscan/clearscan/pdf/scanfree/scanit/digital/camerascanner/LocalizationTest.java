/*
 * Robolectric tests for the language screen. Each test starts the app, waits until the app has
 * stored its remote config, and then writes the integer preferences under test. It opens the
 * screen directly or through the drawer's language row and checks the list, the chosen row and the
 * native-ad slots. It also checks where Apply leads and whether an interstitial is shown first.
 * The @After method restores the default locale and the test purchase, because tests change both
 * process-wide.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.interstitial.InterstitialAdHelper;
import ads.interstitial.InterstitialLoadCallback;
import ads.state.AdStateHolder;
import app.dashboard.util.AppPrefs;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.drawer.DrawerFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.localization.LocalizationFragment;
import languages.LanguageEnum;
import navhost.NavControllerProvider;

@RunWith(RobolectricTestRunner.class)
public class LocalizationTest {

    /**
     * Captured when the test instance is created, before any test changes the default locale.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void reset() {
        // Clears the purchase that the purchased-app test sets, so later tests start unpurchased.
        BillingClient.setTestPurchase(null);
        Locale.setDefault(before);
    }

    private static SharedPreferences prefs() {
        return AppPrefs.preferences;
    }

    /** The app started and its remote config stored (so it overwrites nothing later), then prefs set for the test. */
    private static MainActivity start(String... intKeysAndValues) {
        MainActivity activity = AppRun.start();
        // Test preferences are written after this key appears, so the stored config cannot
        // overwrite them.
        AppRun.runUntil(() -> prefs().contains("IdCardNativeCTA"), 3000);
        SharedPreferences.Editor editor = prefs().edit();
        // Arguments alternate key, value. For example, ("setLanguagePos", "3") stores
        // putInt("setLanguagePos", 3). An odd count throws ArrayIndexOutOfBoundsException, and a
        // non-numeric value throws NumberFormatException.
        for (int i = 0; i < intKeysAndValues.length; i += 2) {
            editor.putInt(intKeysAndValues[i], Integer.parseInt(intKeysAndValues[i + 1]));
        }
        // commit writes synchronously, so the values are in place before any screen reads them.
        editor.commit();
        return activity;
    }

    private static LocalizationFragment open(MainActivity activity, String callFrom) {
        Bundle args = new Bundle();
        args.putString("callFrom", callFrom);
        NavControllerProvider.findNavController(activity).navigate(R.id.localizationFragment, args);
        // A plain 200 ms wait; nothing checks the screen is shown, so a wrong fragment fails at
        // the cast.
        AppRun.runUntil(() -> false, 200);
        return (LocalizationFragment) AppRun.shown(activity);
    }

    /** The drawer opened and its language row tapped, as the app gets there. */
    private static LocalizationFragment fromDrawer(MainActivity activity) {
        NavControllerProvider.findNavController(activity).navigate(R.id.drawerFragment);
        // The drawer must be resumed before its language row is tapped.
        AppRun.runUntil(() -> AppRun.shown(activity) instanceof DrawerFragment && AppRun.shown(activity).isResumed(), 1000);
        AppRun.shown(activity).requireView().findViewById(R.id.drawerLanguage).performClick();
        AppRun.runUntil(() -> AppRun.shown(activity) instanceof LocalizationFragment && AppRun.shown(activity).getView() != null, 1000);
        return (LocalizationFragment) AppRun.shown(activity);
    }

    private static View view(LocalizationFragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    private static View row(LocalizationFragment fragment, int position) {
        RecyclerView list = (RecyclerView) view(fragment, R.id.recyclerView);
        // There is no wait here; a row not yet laid out gives a null holder and a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean chosen(LocalizationFragment fragment, int position) {
        View row = row(fragment, position);
        // A row counts as chosen only if both the speaker icon is visible and the label has the
        // highlight colour.
        return row.findViewById(R.id.imgLangListSpeaker).getVisibility() == View.VISIBLE
                && ((TextView) row.findViewById(R.id.txtLang)).getCurrentTextColor() == Color.parseColor("#2078d3");
    }

    @Test
    public void listShowsEveryLanguageWithTheSavedRowChosenAndTheNativeAd() {
        // Saved position 3 is expected to be the row labelled "French". The list length equals the
        // number of LanguageEnum values.
        MainActivity activity = start("setLanguagePos", "3");
        LocalizationFragment fragment = open(activity, "DashboardFragment");
        RecyclerView list = (RecyclerView) view(fragment, R.id.recyclerView);
        assertEquals(LanguageEnum.values().length, list.getAdapter().getItemCount());
        assertEquals("French", ((TextView) row(fragment, 3).findViewById(R.id.txtLang)).getText().toString());
        assertTrue(chosen(fragment, 3));
        assertFalse(chosen(fragment, 0));
        assertEquals("Choose language", ((TextView) view(fragment, R.id.txtfromHeading)).getText().toString());
        assertTrue(AppRun.runUntil(() -> view(fragment, R.id.nativeContainer).getVisibility() == View.VISIBLE, 3000));
        assertEquals(View.GONE, view(fragment, R.id.nativeContainerLarge).getVisibility());
    }

    @Test
    public void theLargeFlagFillsTheLargeSlot() {
        MainActivity activity = start();
        // Set after start, so the stored remote config cannot reset it.
        prefs().edit().putBoolean("setLocalizationNativeLarge", true).commit();
        LocalizationFragment fragment = open(activity, "DashboardFragment");
        assertTrue(AppRun.runUntil(() -> view(fragment, R.id.nativeContainerLarge).getVisibility() == View.VISIBLE, 3000));
        assertEquals(View.GONE, view(fragment, R.id.nativeContainer).getVisibility());
    }

    @Test
    public void tappingARowHighlightsItAndKeepsItsCodeAndPosition() {
        LocalizationFragment fragment = open(start(), "DashboardFragment");
        // Row 2 is expected to carry the code "zh".
        row(fragment, 2).performClick();
        AppRun.runUntil(() -> false, 100);
        assertEquals("zh", fragment.selectedLanguageCode);
        assertEquals(2, fragment.selectedPosition);
        assertTrue(chosen(fragment, 2));
        assertFalse(chosen(fragment, 0));
    }

    @Test
    public void applyFromTheDrawerShowsTheAdThenSavesAppliesTheLocaleInPlaceAndReturns() {
        // With control value 1, the top Apply button is hidden and applyLanguage is used. The
        // interstitial is loaded up front so it is ready on Apply.
        MainActivity activity = start("LocalizationApplyBtnControl", "1");
        InterstitialAdHelper.loadInterstitial(activity, "test-interstitial");
        assertTrue(AppRun.runUntil(() -> AdStateHolder.interstitialAd != null, 3000));
        LocalizationFragment fragment = fromDrawer(activity);
        row(fragment, 1).performClick();
        assertEquals(View.GONE, view(fragment, R.id.applyLanguageTop).getVisibility());
        view(fragment, R.id.applyLanguage).performClick();
        // Right after the tap the language is not yet saved; saving is expected only after the ad,
        // once the drawer is back.
        assertNotEquals("ar", AppPrefs.getLocalization());
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.drawerFragment, 5000));
        assertTrue(AdStateHolder.adShownOnce);
        assertEquals("ar", AppPrefs.getLocalization());
        assertEquals(1, prefs().getInt("setLanguagePos", 0));
        // The default locale and the same activity's configuration are both expected to switch to
        // "ar".
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals("ar", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aPurchasedAppShowsNoNativeAdAndAppliesWithoutTheAd() {
        BillingClient.setTestPurchase("com.fds.scanner.weekly");
        // The purchase is set in billing and in the preference before start; the interstitial is
        // still loaded, to show that a purchased app skips it anyway.
        prefs().edit().putBoolean("isAppPurchased", true).commit();
        MainActivity activity = start();
        InterstitialAd.load(activity, "test-interstitial", new AdRequest.Builder().build(), new InterstitialLoadCallback());
        assertTrue(AppRun.runUntil(() -> AdStateHolder.interstitialAd != null, 3000));
        LocalizationFragment fragment = fromDrawer(activity);
        AppRun.runUntil(() -> false, 1000);
        assertEquals(View.GONE, view(fragment, R.id.nativeContainer).getVisibility());
        assertEquals(View.GONE, view(fragment, R.id.nativeLoading).getVisibility());
        row(fragment, 2).performClick();
        // A purchased app is expected to save the language immediately on the tap and return to
        // the drawer without showing the ad.
        view(fragment, R.id.applyLanguageTop).performClick();
        assertEquals("zh", AppPrefs.getLocalization());
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.drawerFragment, 1000));
        assertFalse(AdStateHolder.adShownOnce);
    }

    @Test
    public void applyFromTheSplashRouteGoesToOnboardingOnFirstRunElseToTheDashboard() {
        // Control value 2 makes applyLanguageBottom the button under test.
        MainActivity activity = start("LocalizationApplyBtnControl", "2");
        // First-run onboarding flags are expected to send Apply from the splash route to
        // onboarding, with callFrom passed along.
        prefs().edit().putBoolean("setOnBoardFirstTime", true).putBoolean("setOnBoardAllTime", false).commit();
        LocalizationFragment fragment = open(activity, "splash");
        row(fragment, 2).performClick();
        view(fragment, R.id.applyLanguageBottom).performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.OnBoardFragment, 5000));
        assertEquals("zh", AppPrefs.getLocalization());
        assertEquals("splash", AppRun.shown(activity).requireArguments().getString("callFrom"));

        // With isFirstTimeUser set, the same route is expected to lead to the dashboard instead.
        prefs().edit().putBoolean("isFirstTimeUser", true).commit();
        view(open(activity, "splash"), R.id.applyLanguageBottom).performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.dashboardFragment, 5000));
    }
}
