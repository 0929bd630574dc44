/*
 * Starts the app, opens its drawer and clicks drawer rows, then checks what each row does. A row
 * either starts an activity, which the test reads back as an intent, or navigates to another
 * screen, which the test reads from the NavController. openDrawer waits until the drawer is shown
 * and resumed before any row is clicked. click runs the app's queued work briefly and then takes
 * the next started activity, so each click sees only its own intent. The rate-us row opens a star
 * dialog, and the tests reach it through ShadowDialog.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.navigation.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.dashboard.util.AppPrefs;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.drawer.DrawerFragment;
import navhost.NavControllerProvider;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Prefix of the store listing link. The tests append the package name to it and expect that
     * same link in the share text, from the rate-app row and from high star ratings.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /** The app started and its drawer opened, as the dashboard's drawer action does. */
    private static MainActivity openDrawer() {
        MainActivity activity = AppRun.start();
        // Opens the drawer by its destination id, the same destination the dashboard's drawer
        // action reaches.
        nav(activity).navigate(R.id.drawerFragment);
        // Waits up to 1000 ms for the drawer to be on top and resumed, so its view exists before
        // rows are clicked.
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof DrawerFragment
                && AppRun.shown(activity).isResumed(), 1000));
        return activity;
    }

    private static NavController nav(MainActivity activity) {
        return NavControllerProvider.findNavController(activity);
    }

    /** Clicks a drawer row and returns the activity it started, if any. */
    private static Intent click(MainActivity activity, int item) {
        // AppRun.shown must be the drawer here, because requireView throws if the fragment has no
        // view.
        AppRun.shown(activity).requireView().findViewById(item).performClick();
        // The condition never holds, so this just runs the app's pending work for 100 ms and lets
        // the click's handler start its activity; the false result is ignored.
        AppRun.runUntil(() -> false, 100);
        // Taking the intent removes it from the shadow's queue, so a later click cannot see an
        // earlier click's intent; the result is null when the row only navigated.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static Dialog openRateDialog(MainActivity activity) {
        click(activity, R.id.drawerRateUs);
        // The latest dialog is the one the rate-us row just opened; the assertion fails at once if
        // it is not showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void linksStartTheirIntentsAndPremiumOpensWhenUnpaid() {
        MainActivity activity = openDrawer();
        assertEquals("https://play.google.com/store/account/subscriptions",
                click(activity, R.id.drawerSubscriptions).getDataString());
        // The more-apps link comes from a string resource rather than a fixed URL.
        assertEquals(activity.getString(R.string.other_more_app), click(activity, R.id.drawerMoreApps).getDataString());
        Intent share = click(activity, R.id.drawerShare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.dashboard_share) + "\n" + STORE + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://policy.example/privacy", click(activity, R.id.drawerPrivacy).getDataString());

        // Premium navigates instead of starting an activity, so its result is read from the
        // current destination and not from the returned intent.
        click(activity, R.id.drawerPremium);
        int screen = AppRun.screen(activity);
        // Either premium screen is accepted; the test does not fix which of the two an unpaid user
        // gets.
        assertTrue(screen == R.id.newPremiumFragment || screen == R.id.newPremiumTrialFragment);
        assertEquals("setting", nav(activity).getCurrentBackStackEntry().getArguments().getString("callFrom"));
    }

    @Test
    public void purchasedUsersStayOnTheDrawer() {
        MainActivity activity = openDrawer();
        // commit writes synchronously, so the purchased flag is already stored when the click
        // reads it.
        AppPrefs.preferences.edit().putBoolean("isAppPurchased", true).commit();
        click(activity, R.id.drawerRemoveAds);
        // With the flag set, the remove-ads row leaves the drawer as the current destination.
        assertEquals(R.id.drawerFragment, AppRun.screen(activity));
    }

    @Test
    public void feedbackAndLowRatingsSendTheMailAndDismissClearsTheStars() {
        MainActivity activity = openDrawer();
        Intent direct = click(activity, R.id.drawerFeedback);
        assertEquals(Intent.ACTION_SEND, direct.getAction());
        // Feedback targets one fixed mail app package instead of leaving the choice to a chooser.
        assertEquals("com.google.android.gm", direct.getPackage());

        Dialog dialog = openRateDialog(activity);
        ImageView star1 = dialog.findViewById(R.id.rateDialogStar1);
        // Star 2 counts as a low rating: the dialog closes and sends the same mail intent as the
        // feedback row.
        dialog.findViewById(R.id.rateDialogStar2).performClick();
        AppRun.runUntil(() -> false, 100);
        assertFalse(dialog.isShowing());
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        // Star 1 is back to the unfilled drawable, which shows that closing the dialog reset the
        // stars.
        assertEquals(R.drawable.ic_unfilledstar, Shadows.shadowOf(star1.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rateAppAndHighRatingsOpenTheStoreListing() {
        MainActivity activity = openDrawer();
        assertEquals(STORE + activity.getPackageName(), click(activity, R.id.drawerRateApp).getDataString());

        Dialog dialog = openRateDialog(activity);
        // Star 4 counts as high. No wait follows the click, so the dialog closes and the store
        // intent is queued within the click itself.
        dialog.findViewById(R.id.rateDialogStar4).performClick();
        assertFalse(dialog.isShowing());
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void languageRowOpensTheLanguageScreenAsFromTheDashboard() {
        MainActivity activity = openDrawer();
        click(activity, R.id.drawerLanguage);
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.localizationFragment, 1000));
        // callFrom is "DashboardFragment" even though the row was clicked in the drawer, so the
        // language screen behaves as if it was opened from the dashboard.
        assertEquals("DashboardFragment", nav(activity).getCurrentBackStackEntry().getArguments().getString("callFrom"));
    }
}
