/*
 * Robolectric tests of the onboarding slider screen: its three auto-advancing slides with matching
 * dots, the Next button, the two skip buttons chosen by stored flags, and where Skip leads with or
 * without a splash interstitial. startWith writes the skip flags after the app has stored its
 * remote config, and open navigates to the onboarding destination with a callFrom argument and
 * returns the slider's root view. loadAd fills AdStateHolder.interstitialAd, and the skip tests
 * read or set that static state and AdStateHolder.adShownOnce.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.interstitial.InterstitialAdHelper;
import ads.state.AdStateHolder;
import app.dashboard.util.AppPrefs;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.onboardSlider.OnBoardSliderFragment;
import navhost.NavControllerProvider;

@RunWith(RobolectricTestRunner.class)
public class OnBoardTest {

    /** The app started, its remote config stored, the given skip settings, then the onboarding opened. */
    private static MainActivity startWith(boolean skip, boolean animateSkip) {
        MainActivity activity = AppRun.start();
        // Waits up to 3000 ms for the app to store this key itself; writing the flags before that
        // could let the app's own store replace them.
        AppRun.runUntil(() -> AppPrefs.preferences.contains("setOnBoardAnimateSkipControl"), 3000);
        // commit() writes synchronously, so both flags are in the prefs before the onboarding
        // screen reads them on open.
        AppPrefs.preferences.edit().putBoolean("setOnBoardSkipControl", skip)
                .putBoolean("setOnBoardAnimateSkipControl", animateSkip).commit();
        return activity;
    }

    /**
     * Returns only once the shown fragment is an OnBoardSliderFragment with a created view, so
     * requireView() does not throw; the 1000 ms wait covers the fragment transaction.
     */
    private static View open(MainActivity activity, String callFrom) {
        Bundle args = new Bundle();
        args.putString("callFrom", callFrom);
        NavControllerProvider.findNavController(activity).navigate(R.id.OnBoardFragment, args);
        AppRun.runUntil(() -> AppRun.shown(activity) instanceof OnBoardSliderFragment
                && AppRun.shown(activity).getView() != null, 1000);
        return AppRun.shown(activity).requireView();
    }

    /**
     * Skip only takes the ad path when an interstitial is ready, so callers that test that path
     * load one first and wait up to 3 s for it.
     */
    private static void loadAd(MainActivity activity) {
        InterstitialAdHelper.loadInterstitial(activity, "test-interstitial");
        AppRun.runUntil(() -> AdStateHolder.interstitialAd != null, 3000);
    }

    private static boolean onDashboard(MainActivity activity) {
        return AppRun.screen(activity) == R.id.dashboardFragment;
    }

    @Test
    public void threeSlidesWithDotsAdvanceByThemselvesEveryTwoSeconds() {
        MainActivity activity = AppRun.start();
        // Taken before opening, so the measured time includes opening the screen and the lower
        // bound below still holds.
        long opened = System.currentTimeMillis();
        View view = open(activity, "splash");
        ViewPager slider = view.findViewById(R.id.slider);
        TabLayout dots = view.findViewById(R.id.tabLayout);
        // Adapter pages and dot tabs are both 3, so the dots mirror the pages one to one.
        assertEquals(3, slider.getAdapter().getCount());
        assertEquals(3, dots.getTabCount());
        assertEquals("Scan any document",
                ((TextView) slider.getChildAt(0).findViewById(R.id.headingTxt)).getText().toString());
        // The 600 s limit is only a ceiling; the check that matters is the elapsed-time floor that
        // follows.
        assertTrue(AppRun.runUntil(() -> slider.getCurrentItem() == 1, 600_000));
        // 1900 ms leaves 100 ms of slack under the two-second advance.
        assertTrue(System.currentTimeMillis() - opened >= 1900);
        assertEquals(1, dots.getSelectedTabPosition());
    }

    @Test
    public void nextMovesOneSlideAndOnTheLastFinishes() {
        // Skip on with animation on: only the animated skip button shows and the plain one is
        // GONE.
        MainActivity activity = startWith(true, true);
        View view = open(activity, "splash");
        ViewPager slider = view.findViewById(R.id.slider);
        assertEquals(View.VISIBLE, view.findViewById(R.id.btnSkipAnimate).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btnSkip).getVisibility());
        view.findViewById(R.id.btnNext).performClick();
        assertEquals(1, slider.getCurrentItem());
        view.findViewById(R.id.btnNext).performClick();
        assertEquals(2, slider.getCurrentItem());
        // Index 2 is the last of the three slides; two clicks reach it without leaving the screen,
        // and the third click finishes.
        assertEquals(R.id.OnBoardFragment, AppRun.screen(activity));
        view.findViewById(R.id.btnNext).performClick();
        assertTrue(AppRun.runUntil(() -> onDashboard(activity), 1000));
    }

    @Test
    public void skipShowsTheSplashInterstitialThenTheDashboardAndBackStays() {
        // Animation off selects the plain btnSkip rather than btnSkipAnimate.
        MainActivity activity = startWith(true, false);
        loadAd(activity);
        View view = open(activity, "splash");
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The condition never holds, so the whole 200 ms passes and a back press that navigated
        // would have done so by the check.
        AppRun.runUntil(() -> false, 200);
        assertEquals(R.id.OnBoardFragment, AppRun.screen(activity));
        assertEquals(View.VISIBLE, view.findViewById(R.id.btnSkip).getVisibility());
        view.findViewById(R.id.btnSkip).performClick();
        // The loading overlay shows right after the click, while the interstitial is still to be
        // shown.
        assertEquals(View.VISIBLE, view.findViewById(R.id.adLoading).getVisibility());
        assertTrue(AppRun.runUntil(() -> onDashboard(activity), 5000));
        assertTrue(AdStateHolder.adShownOnce);
        // The dashboard receives the same callFrom value the onboarding was opened with.
        assertEquals("splash", AppRun.shown(activity).requireArguments().getString("callFrom"));
    }

    @Test
    public void withoutSkipControlNeitherSkipButtonShows() {
        // Skip off hides both buttons even though the animate flag is true.
        MainActivity activity = startWith(false, true);
        View view = open(activity, "splash");
        assertEquals(View.GONE, view.findViewById(R.id.btnSkip).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btnSkipAnimate).getVisibility());
    }

    @Test
    public void anAdAlreadyShownIsNotShownAgain() {
        skipGoesStraightToTheDashboard("splash", true);
    }

    @Test
    public void anotherRouteShowsNoAd() {
        skipGoesStraightToTheDashboard("setting", false);
    }

    /**
     * Loads a ready ad, then sets adShownOnce before opening, so the only difference between the
     * two callers is the route and the flag.
     */
    private static void skipGoesStraightToTheDashboard(String callFrom, boolean adShownOnce) {
        MainActivity activity = startWith(true, false);
        loadAd(activity);
        assertNotNull(AdStateHolder.interstitialAd);
        AdStateHolder.adShownOnce = adShownOnce;
        View view = open(activity, callFrom);
        view.findViewById(R.id.btnSkip).performClick();
        // Checked right after the click with no wait: without an ad, navigation happens within the
        // click, and the loading overlay never appears.
        assertTrue(onDashboard(activity));
        assertEquals(View.GONE, view.findViewById(R.id.adLoading).getVisibility());
    }
}
