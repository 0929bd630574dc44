/*
 * Robolectric tests that drive the dashboard screen end to end. Each test starts the app through
 * AppRun, waits for a startup key in the shared preferences, and overrides two launch flags. It
 * then seeds document folders of JPEG pages with matching rows in documents_table, navigates to
 * the dashboard and waits until the adapter lists the expected number of rows. Actions go through
 * view clicks, the row bottom sheet and dialogs. Checks read back the adapter list, started
 * intents, snackbars, toasts, the database and the PDF page sizes that ShadowPdfDocument records.
 * The helpers share the activity and screen fields, so start must run before document or open, and
 * open must run before any view lookup.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.material.R.id;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import app.dashboard.util.AppPrefs;
import app.model.PdfDocument;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.database.DocumentDatabase;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fcm.MyFirebaseMessagingService;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;
import navhost.NavControllerProvider;

/**
 * Native graphics mode gives Bitmap.createBitmap and compress real pixel data. The shadow lets a
 * test read the pages of a written PDF back as size strings through ShadowPdfDocument.pageSizes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class DashboardTest {

    /**
     * Set by start and used by every helper that reaches the app, its database or its started
     * intents.
     */
    private MainActivity activity;
    /**
     * The resumed dashboard fragment found by the latest open. After a visit it is replaced with
     * the new instance, so comparisons against it tell the dashboard from the next screen.
     */
    private DashboardFragment screen;

    /**
     * The static preferences object the app itself reads, so values written here are the ones the
     * screens see.
     */
    private static SharedPreferences prefs() {
        return AppPrefs.preferences;
    }

    /**
     * The app started with its remote config stored, for a first run with the given rating dialog
     * (0 none) or a later run, which asks for the notification permission.
     */
    private void start(boolean laterRun, int ratingDialog) {
        // Clearing the static instance before the app starts keeps a database opened by an earlier
        // test in the same process from being reused.
        DocumentDatabase.instance = null;
        activity = AppRun.start();
        // The key's arrival marks the point where startup has written its preferences. Writing the
        // flags after it keeps startup from overwriting them.
        AppRun.runUntil(() -> prefs().contains("IdCardNativeCTA"), 3000);
        // laterRun is stored under isFirstTimeUser as given. commit writes synchronously, so both
        // values are in place before open navigates.
        prefs().edit().putBoolean("isFirstTimeUser", laterRun).putInt("getRatingDialog", ratingDialog).commit();
    }

    private void start() {
        // First-run flag false and rating dialog 0, so the dashboard opens with neither the rating
        // dialog nor the later-run permission request.
        start(false, 0);
    }

    /**
     * The Room database's writable SQLite handle, used to insert and query rows with raw SQL,
     * bypassing the app's DAO.
     */
    private SupportSQLiteDatabase database() {
        return DocumentDatabase.getDatabase(activity).getOpenHelper().getWritableDatabase();
    }

    /** A document folder with page files whose heights tell them apart, and its row. */
    private File document(String name, int pages) throws IOException {
        File folder = new File(activity.getFilesDir(), name);
        folder.mkdirs();
        for (int i = 0; i < pages; i++) {
            // Page i is 40 px wide and 60 + i px high, so every page of a document has its own
            // size.
            Bitmap page = Bitmap.createBitmap(40, 60 + i, Bitmap.Config.ARGB_8888);
            // The file of page i carries the digit pages - i, so the last page written sorts first
            // by name. For 3 pages, name order gives heights 62, 61, 60. The digit is a single
            // character, which keeps the names comparable only for up to 9 pages.
            try (OutputStream out = new FileOutputStream(new File(folder, "2024-01-0" + (pages - i) + ".jpg"))) {
                page.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // type and size are empty. The date column receives the page count, so in the listing test
        // Second (2 pages), inserted later, also has the larger date value than First (1).
        database().execSQL("INSERT INTO documents_table (name, type, path, size, date) VALUES (?, ?, ?, ?, ?)",
                new Object[]{name, "", folder.getAbsolutePath(), "", pages});
        return folder;
    }

    /** The dashboard opened with the given number of rows listed. */
    private void open(int rows) {
        // Navigates from whatever screen is current, so open also serves to return to the
        // dashboard after a visit.
        NavControllerProvider.findNavController(activity).navigate(R.id.dashboardFragment);
        // Waits up to 2 s for the shown fragment to be a resumed dashboard, not just the
        // destination id.
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof DashboardFragment
                && AppRun.shown(activity).isResumed(), 2000));
        screen = (DashboardFragment) AppRun.shown(activity);
        // The rows reach the adapter after the fragment resumes, so the count is polled rather
        // than read once. open(0) waits for an empty list.
        assertTrue(AppRun.runUntil(() -> names().size() == rows, 3000));
    }

    private View view(int viewId) {
        // Looks only inside the dashboard's own view, not inside dialogs or the activity window.
        return screen.requireView().findViewById(viewId);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // The adapter's current list in display order, which is what the assertions on names
        // compare.
        for (PdfDocument document : screen.dashboardAdapter.getCurrentList()) {
            names.add(document.name);
        }
        return names;
    }

    private View row(int position) {
        RecyclerView list = (RecyclerView) view(R.id.recyclerDocument);
        // Waits up to 1 s for the holder to be laid out and bound. If it never appears, the next
        // line throws a NullPointerException.
        AppRun.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's menu button pressed and one action of the bottom sheet chosen. */
    private void menu(int position, int action) {
        ((ViewGroup) row(position)).getChildAt(2).performClick();
        // getChildAt(2) takes the row layout's third child as the menu button. The sheet it opens
        // is found as the latest dialog Robolectric tracked, and action is a view id inside it.
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
    }

    /** Types the query and waits for the list to show the given names. */
    private void search(String query, String... shown) {
        ((EditText) view(R.id.editTextSearch)).setText(query);
        // The list must equal the given names exactly and in order. Passing no names waits for an
        // empty list, which is how a query with no match is checked.
        assertTrue(AppRun.runUntil(() -> names().equals(List.of(shown)), 2000));
    }

    /** The next activity started with the given action, the others skipped. */
    private Intent started(String action) {
        // A one-element array, because the lambda can only capture effectively final locals but
        // has to hand back the match.
        Intent[] found = new Intent[1];
        AppRun.runUntil(() -> {
            // getNextStartedActivity removes the intent from the shadow's queue, so each poll
            // looks at a newer intent.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // Intents with other actions are consumed and dropped. A match is kept, which ends the
            // polling.
            found[0] = next != null && action.equals(next.getAction()) ? next : found[0];
            return found[0] != null;
        }, 3000);
        // null if no intent with that action started within 3 s.
        return found[0];
    }

    private String snackbar() {
        // snackbar_text comes from the Material library's R, the id of the text inside any
        // Snackbar. The lookup searches the whole window, since the snackbar is not part of the
        // fragment's view.
        AppRun.runUntil(() -> activity.getWindow().getDecorView().findViewById(id.snackbar_text) != null, 3000);
        // Throws a NullPointerException if no snackbar appeared within the 3 s wait.
        return ((TextView) activity.getWindow().getDecorView().findViewById(id.snackbar_text)).getText().toString();
    }

    /**
     * Returns column 0 of every result row as a string, in cursor order.
     */
    private List<String> rows(String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = database().query(sql)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    /**
     * Two documents are seeded. The dashboard shows them newest first, hides the empty-state text,
     * and shows its native ad container.
     */
    @Test
    public void listsTheSavedDocumentsNewestFirstWithTheNativeAd() throws IOException {
        start();
        document("First", 1);
        document("Second", 2);
        open(2);
        assertEquals(List.of("Second", "First"), names());
        assertEquals(View.GONE, view(R.id.tvNoDocumentAdded).getVisibility());
        // The ad container is polled for up to 3 s because it becomes visible only after the ad
        // loads.
        assertTrue(AppRun.runUntil(() -> view(R.id.nativeContainer).getVisibility() == View.VISIBLE, 3000));
    }

    /**
     * The search panel filters by name. Close clears the filter. The search back button first
     * clears the query and only a second press closes the panel.
     */
    @Test
    public void searchFiltersByNameAndClearOrBackRestoresTheList() throws IOException {
        start();
        document("Invoice", 1);
        document("Receipt", 1);
        open(2);
        view(R.id.searchBtn).performClick();
        assertEquals(View.VISIBLE, view(R.id.searchView).getVisibility());
        // A prefix of one name leaves only that row.
        search("Rec", "Receipt");
        view(R.id.closeBtn).performClick();
        assertTrue(AppRun.runUntil(() -> names().size() == 2, 2000));
        search("Rec", "Receipt");
        view(R.id.backBtnSearch).performClick();
        // The first back press clears the query text but leaves the panel open.
        assertEquals("", ((EditText) view(R.id.editTextSearch)).getText().toString());
        assertTrue(AppRun.runUntil(() -> names().size() == 2, 2000));
        // The second back press, with the query already empty, hides the panel.
        view(R.id.backBtnSearch).performClick();
        assertEquals(View.GONE, view(R.id.searchView).getVisibility());
    }

    /**
     * The query is matched as a case-insensitive substring: VOI finds Invoice in the middle of the
     * name.
     */
    @Test
    public void searchMatchesAnyPartOfTheNameInAnyCase() throws IOException {
        start();
        document("Invoice", 1);
        document("Receipt", 1);
        open(2);
        view(R.id.searchBtn).performClick();
        search("VOI", "Invoice");
        // No names given, so this waits for an empty list.
        search("xyz");
    }

    /** The document list's observers, read from LiveData's own map. */
    private int observers() throws ReflectiveOperationException {
        // mObservers is LiveData's private map from each observer to its wrapper. Reading it
        // through reflection counts what is attached to the view model's file list.
        Field map = LiveData.class.getDeclaredField("mObservers");
        map.setAccessible(true);
        // screen must already be set by open, or this throws.
        return ((SafeIterableMap<?, ?>) map.get(screen.viewModel.fileList)).size();
    }

    /**
     * Typing three queries in a row leaves the same observer count after the third as after the
     * first, so each new query's observer takes the place of the last one.
     */
    @Test
    public void eachKeystrokeReplacesTheLastQuerysObserver() throws Exception {
        start();
        document("Receipt", 1);
        open(1);
        view(R.id.searchBtn).performClick();
        search("R", "Receipt");
        int observers = observers();
        search("Re", "Receipt");
        search("Rec", "Receipt");
        assertEquals(observers, observers());
    }

    /**
     * Tapping a row navigates to the PDF screen with the document's folder path and the caller tag
     * dash.
     */
    @Test
    public void tappingADocumentOpensItsPdfScreen() throws IOException {
        start();
        File folder = document("Invoice", 1);
        open(1);
        row(0).performClick();
        // The second check waits for the new fragment instance, since the destination id can
        // change before the old dashboard leaves.
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.generatePdfFragment
                && AppRun.shown(activity) != screen, 3000));
        Bundle arguments = AppRun.shown(activity).requireArguments();
        assertEquals(folder.getAbsolutePath(), arguments.getString("parentFilePath"));
        assertEquals("dash", arguments.getString("callFrom"));
    }

    /**
     * Sharing builds a PDF from the page files, orders its pages by file name, and sends it
     * through a chooser wrapping an application/pdf send intent.
     */
    @Test
    public void shareSendsAPdfOfThePagesInNameOrder() throws IOException {
        start();
        File folder = document("Invoice", 3);
        open(1);
        menu(0, R.id.share);
        Intent chooser = started(Intent.ACTION_CHOOSER);
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The stream is passed as a content URI, not a file path.
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith("/Invoice.pdf"));
        // With 3 pages, file-name order gives heights 62, 61, 60 (see document), so this checks
        // name order rather than write order.
        assertEquals(List.of("40 62", "40 61", "40 60"), ShadowPdfDocument.pageSizes(new File(folder, "Invoice.pdf")));
    }

    @Test
    public void aShareAfterAPageIsDeletedHoldsThePagesLeft() throws IOException {
        start();
        File folder = document("Invoice", 3);
        open(1);
        menu(0, R.id.share);
        // Consumes the first chooser, so the next started call can only match the second share.
        started(Intent.ACTION_CHOOSER);
        // Removes the middle page by name, the one 61 px high.
        new File(folder, "2024-01-02.jpg").delete();
        menu(0, R.id.share);
        assertNotNull(started(Intent.ACTION_CHOOSER));
        // The second PDF holds only the two remaining pages, so sharing rebuilds the PDF rather
        // than reusing the first one.
        assertEquals(List.of("40 62", "40 60"), ShadowPdfDocument.pageSizes(new File(folder, "Invoice.pdf")));
    }

    @Test
    public void shareOfAMissingFolderSaysTheFileIsEmpty() throws IOException {
        start();
        File folder = document("Gone", 1);
        // The folder is emptied and deleted, but its database row stays, so the dashboard still
        // lists it.
        for (File page : folder.listFiles()) {
            page.delete();
        }
        folder.delete();
        open(1);
        menu(0, R.id.share);
        // The toast is polled for up to 3 s because it appears only after the share attempt runs.
        assertTrue(AppRun.runUntil(() -> activity.getString(R.string.file_empty).equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    /**
     * Confirming the delete dialog removes the row, deletes the folder from disk, and brings back
     * the empty-state text.
     */
    @Test
    public void deleteAfterConfirmRemovesTheRowAndThePages() throws IOException {
        start();
        File folder = document("Invoice", 2);
        open(1);
        menu(0, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(AppRun.runUntil(() -> names().isEmpty(), 3000));
        assertFalse(folder.exists());
        assertEquals(View.VISIBLE, view(R.id.tvNoDocumentAdded).getVisibility());
    }

    /**
     * Saving a new name in the rename dialog updates the list and the row, and closes the dialog.
     */
    @Test
    public void renameStoresTheNewName() throws IOException {
        start();
        document("Invoice", 1);
        open(1);
        menu(0, R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editRenameDialog)).setText("Bill");
        dialog.findViewById(R.id.saveDialogRename).performClick();
        assertTrue(AppRun.runUntil(() -> names().equals(List.of("Bill")), 3000));
        assertFalse(dialog.isShowing());
        // The database holds exactly one row, now named Bill.
        assertEquals(List.of("Bill"), rows("SELECT name FROM documents_table"));
    }

    /**
     * An empty name and a name another document already has both leave the dialog open, show a
     * snackbar each, and change nothing in the database.
     */
    @Test
    public void renameRefusesAnEmptyOrTakenName() throws IOException {
        start();
        document("Invoice", 1);
        document("Receipt", 1);
        open(2);
        menu(0, R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.editRenameDialog);
        name.setText("");
        dialog.findViewById(R.id.saveDialogRename).performClick();
        assertEquals(activity.getString(R.string.empty_file_name), snackbar());
        name.setText("Invoice");
        dialog.findViewById(R.id.saveDialogRename).performClick();
        // Polled because the snackbar from the empty-name attempt may still show its own message.
        assertTrue(AppRun.runUntil(() -> activity.getString(R.string.exist).equals(snackbar()), 3000));
        assertTrue(dialog.isShowing());
        // ORDER BY id keeps the insertion order, so both original names must be unchanged.
        assertEquals(List.of("Invoice", "Receipt"), rows("SELECT name FROM documents_table ORDER BY id"));
    }

    /**
     * Rating dialog 2 shows on the first run. Five stars and rate open the app's store listing. A
     * later back press shows the exit dialog, whose second star sends mail through one specific
     * mail app's package.
     */
    @Test
    public void firstRunRatingStarsLeadToTheStoreAndBackOffersTheExitDialog() {
        start(false, 2);
        open(0);
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.exit_star5).performClick();
        rating.findViewById(R.id.exit_rateBtn).performClick();
        assertFalse(rating.isShowing());
        // The URL is the store details page for this application's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                started(Intent.ACTION_VIEW).getDataString());

        // The back press goes through the activity dispatcher, the way a system back gesture
        // reaches the dashboard's callback.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.rateDialogStar2).performClick();
        assertFalse(exit.isShowing());
        assertEquals("com.google.android.gm", started(Intent.ACTION_SEND).getPackage());
    }

    /** Answers the screen's last permission request, granted, as the system does. */
    private void grant() {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        // Granting at the application level makes later permission checks pass.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // The result intent uses the extras the platform fills for a permission result. new int[n]
        // is all zeros, which equals PERMISSION_GRANTED for every permission asked.
        Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[request.requestedPermissions.length]);
        // The request-permissions prefix is the key Activity uses to route this result to the code
        // that asked.
        Shadows.shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, result);
    }

    /** Waits for the destination and returns its arguments, then goes back to the dashboard. */
    private Bundle visit(int destination) {
        // An interstitial may show first and close a second later.
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == destination && AppRun.shown(activity) != screen, 8000));
        // getArguments, not requireArguments, because the plain camera entry navigates without
        // arguments.
        Bundle arguments = AppRun.shown(activity).getArguments();
        // Pops back to the dashboard and keeps it on the stack. open(0) then waits for it to
        // resume and rebinds screen to that instance.
        NavControllerProvider.findNavController(activity).popBackStack(R.id.dashboardFragment, false);
        open(0);
        return arguments;
    }

    /**
     * Each scan entry asks for the camera, the import entry asks for its permission, and each then
     * opens its screen. Premium and settings open their screens directly.
     */
    @Test
    public void scanEntriesAskForTheirPermissionsThenOpenTheirScreens() {
        start();
        // Back on the dashboard it asks for notifications, unless they are allowed.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Opened only after the grant above, so the notification request does not take the place
        // of the camera request.
        open(0);
        int[] entries = {R.id.scanSmartImg, R.id.idCardScan, R.id.bookScan};
        // The mode expected in actionDashKey for each entry, index for index. The smart scan
        // passes none.
        String[] modes = {null, "idScan", "bookScan"};
        for (int i = 0; i < entries.length; i++) {
            // Revoked before each entry, since the previous grant would otherwise let the entry
            // skip its request.
            Shadows.shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
            view(entries[i]).performClick();
            grant();
            Bundle arguments = visit(R.id.cameraFragment);
            assertEquals(modes[i], arguments == null ? null : arguments.getString("actionDashKey"));
        }
        view(R.id.importImage).performClick();
        grant();
        visit(R.id.galleryFragment);
        view(R.id.premium).performClick();
        // Which premium screen opens varies, so the one reached is accepted, or 0 if the dashboard
        // never changes within 3 s.
        int premium = AppRun.runUntil(() -> AppRun.screen(activity) != R.id.dashboardFragment, 3000) ? AppRun.screen(activity) : 0;
        assertTrue(premium == R.id.newPremiumFragment || premium == R.id.newPremiumTrialFragment);
        visit(premium);
        view(R.id.setting).performClick();
        visit(R.id.drawerFragment);
    }

    /**
     * On a later run the dashboard subscribes to the messaging topic and asks for the notification
     * permission. A pushed message becomes one notification with a custom layout showing its
     * title, icon and feature image.
     */
    @Test
    public void notificationsSubscribeTheTopicAskThePermissionAndShowPushedMessages() throws IOException {
        // true is stored under isFirstTimeUser, the later-run case.
        start(true, 0);
        open(0);
        // The subscription result is checked through the app's log line under the TopicComplete
        // tag.
        assertTrue(ShadowLog.getLogsForTag("TopicComplete").stream().anyMatch(log -> log.msg.equals("subscribe (0): done")));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The document is seeded only to get two JPEG files on disk for the message's icon and
        // feature paths.
        File pictures = document("Pictures", 2);
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Hello")
                .putExtra("body", "News").putExtra("icon", new File(pictures, "2024-01-01.jpg").getPath())
                .putExtra("feature", new File(pictures, "2024-01-02.jpg").getPath());
        // Creates the service and starts it with the message intent, the way a push would arrive.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        ShadowNotificationManager notifications = Shadows.shadowOf(activity.getSystemService(NotificationManager.class));
        View[] shown = new View[1];
        assertTrue(AppRun.runUntil(() -> {
            // The notification's RemoteViews are inflated against the application context so their
            // images and text can be inspected.
            shown[0] = notifications.size() == 1 ? notifications.getAllNotifications().get(0).contentView.apply(activity.getApplicationContext(), null) : null;
            // Polls up to 5 s until the icon drawable is set, since the images are loaded after
            // the notification first appears.
            return shown[0] != null && ((ImageView) shown[0].findViewById(R.id.iv_icon)).getDrawable() != null;
        }, 5000));
        assertNotNull(((ImageView) shown[0].findViewById(R.id.iv_feature)).getDrawable());
        assertEquals("Hello", ((TextView) shown[0].findViewById(R.id.tv_title)).getText().toString());
    }
}
