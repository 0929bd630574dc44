/*
 * Robolectric tests for the PDF screen. Each test starts the app, saves a document as a database
 * row plus a folder of JPEG pages, and opens the screen with the arguments its callers pass. It
 * then taps tiles, menus, Save and back, and checks tiles, navigation, files on disk, database
 * rows and the PDF that gets shared. Database reads and writes run on a joined background thread.
 * Waits go through AppRun.runUntil, whose boolean result is asserted wherever the wait must
 * succeed.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.dashboard.util.AppPrefs;
import app.model.ImageItem;
import app.model.PdfDocument;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.database.DocumentDatabase;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;
import dao.DocumentDao;
import navhost.NavControllerProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeneratePdfTest {

    /**
     * Looked up on every call rather than cached, so each use gets the DAO of the current
     * application's database.
     */
    private static DocumentDao dao() {
        return DocumentDatabase.getDatabase(RuntimeEnvironment.getApplication()).getDocumentDao();
    }

    /** Room refuses the main thread, which is the test's. */
    private static void inBackground(Runnable work) throws InterruptedException {
        // Starting and then joining blocks the caller until the work ends, so a row inserted here
        // exists when the next step runs. An exception thrown inside the work ends only that
        // thread; join still returns normally and the caller sees no error.
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /** A saved document: a row and a folder with its page pictures, 001.jpg 240x180, 002.jpg 200x280, 003.jpg 160x320. */
    private static File saveDocument(String name, String type, int pages) throws Exception {
        // The folder is named after the document under the app's files directory; mkdirs does
        // nothing if it already exists.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        folder.mkdirs();
        for (int i = 0; i < pages; i++) {
            // Width 240 - 40 * i and the height table give i=0 → 240x180, i=1 → 200x280, i=2 →
            // 160x320. The table has three entries, so pages above 3 throw
            // ArrayIndexOutOfBoundsException.
            Bitmap page = Bitmap.createBitmap(240 - 40 * i, new int[] {180, 280, 320}[i], Bitmap.Config.ARGB_8888);
            // The red channel steps by 40 per page (0, 40, 80), so no two pages are identical
            // images.
            page.eraseColor(Color.rgb(40 * i, 120, 200));
            // The zero-padded i + 1 makes name order match page order, which
            // theSharedPdfHoldsThePagesInNameOrder relies on.
            try (OutputStream out = new FileOutputStream(new File(folder, String.format("%03d.jpg", i + 1)))) {
                page.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // The page count is passed last; the tests below expect the screen's pdfDocument.date to
        // follow the page count (2 drops to 1 after a delete, 3 grows to 4 after an add).
        inBackground(() -> dao().insert(new PdfDocument(0, name, type, folder.getAbsolutePath(), "", pages)));
        return folder;
    }

    private static boolean stored(String name) {
        // A one-element array is used because the lambda cannot assign a captured local; the
        // background thread writes into it and join makes the write visible.
        String[] found = new String[1];
        try {
            inBackground(() -> found[0] = dao().getDocumentName(name));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // A null name from the DAO means no row with that name exists.
        return found[0] != null;
    }

    private static NavController nav(MainActivity activity) {
        return NavControllerProvider.findNavController(activity);
    }

    /** The app on the dashboard, then the document opened as its callers open it. */
    private static GeneratePdfFragment open(MainActivity activity, File folder, String callFrom) {
        // Putting the dashboard on the back stack first gives the PDF screen the same stack its
        // callers leave, which the back test depends on.
        nav(activity).navigate(R.id.dashboardFragment);
        Bundle args = new Bundle();
        args.putString("parentFilePath", folder.getAbsolutePath());
        // With callFrom null, the screen gets actionKey "pdfImage" instead of a callFrom value.
        // This is the second way the screen is opened; for example, null puts ("actionKey",
        // "pdfImage") and "dash" puts ("callFrom", "dash").
        args.putString(callFrom == null ? "actionKey" : "callFrom", callFrom == null ? "pdfImage" : callFrom);
        nav(activity).navigate(R.id.generatePdfFragment, args);
        // Waits up to 3 s for the screen and a non-empty adapter, that is, until its pages have
        // loaded.
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof GeneratePdfFragment
                && !((GeneratePdfFragment) AppRun.shown(activity)).imageAdapter.items.isEmpty(), 3000));
        return (GeneratePdfFragment) AppRun.shown(activity);
    }

    /**
     * Tile names in adapter order; the tests expect two-digit page numbers followed by an "ADD"
     * tile.
     */
    private static List<String> tiles(GeneratePdfFragment fragment) {
        List<String> names = new ArrayList<>();
        for (Object item : fragment.imageAdapter.items) {
            names.add(((ImageItem) item).name);
        }
        return names;
    }

    private static View tile(GeneratePdfFragment fragment, int position) {
        RecyclerView grid = fragment.binding.recyclerPdf;
        // The wait result is not checked, so a holder that never appears surfaces as a
        // NullPointerException on the next line.
        AppRun.runUntil(() -> grid.findViewHolderForAdapterPosition(position) != null, 500);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheDocumentsNameAndNumberedPagesWithAnAddTile() throws Exception {
        MainActivity activity = AppRun.start();
        GeneratePdfFragment fragment = open(activity, saveDocument("Receipts", "", 2), "dash");
        assertEquals("Receipts", fragment.binding.generateToolbar.titleText.getText().toString());
        assertEquals(List.of("01", "02", "ADD"), tiles(fragment));
        // The second tile reads "02", so page labels start at 1 and are padded to two digits.
        assertEquals("02", ((TextView) tile(fragment, 1).findViewById(R.id.pdfText)).getText().toString());
    }

    @Test
    public void idCardDocumentsGetNoAddTile() throws Exception {
        MainActivity activity = AppRun.start();
        // A document of type "idScan" is expected to get no trailing ADD tile.
        GeneratePdfFragment fragment = open(activity, saveDocument("IdCard", "idScan", 1), "dash");
        assertEquals(List.of("01"), tiles(fragment));
    }

    @Test
    public void tappingAPageOpensThePreviewThereAndBackClosesIt() throws Exception {
        MainActivity activity = AppRun.start();
        GeneratePdfFragment fragment = open(activity, saveDocument("Preview", "", 3), "dash");
        tile(fragment, 1).performClick();
        // An always-false condition turns runUntil into a plain 100 ms wait for the click to take
        // effect.
        AppRun.runUntil(() -> false, 100);
        ViewPager pager = fragment.binding.photoViewPager;
        assertEquals(View.VISIBLE, fragment.binding.showImage.getVisibility());
        assertEquals(1, pager.getCurrentItem());

        // Back while the preview is visible is expected to close only the preview and stay on the
        // PDF screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, fragment.binding.showImage.getVisibility());
        assertEquals(R.id.generatePdfFragment, AppRun.screen(activity));
    }

    @Test
    public void thePageMenuDeletesAPageAndTheLastPageTheDocument() throws Exception {
        MainActivity activity = AppRun.start();
        File folder = saveDocument("Pages", "", 2);
        GeneratePdfFragment fragment = open(activity, folder, "dash");
        // The delete icon opens a menu dialog whose firstOption confirms the delete; the remaining
        // page is renumbered to "01".
        tile(fragment, 0).findViewById(R.id.pdfDelete).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.firstOption).performClick();
        assertFalse(menu.isShowing());
        assertTrue(AppRun.runUntil(() -> tiles(fragment).equals(List.of("01", "ADD")), 3000));
        assertEquals(1, folder.listFiles().length);
        assertEquals(1, fragment.pdfDocument.date);

        // Waits for canProceed before the second delete; the wait result is not asserted.
        AppRun.runUntil(() -> fragment.canProceed, 1000);
        tile(fragment, 0).findViewById(R.id.pdfDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.firstOption).performClick();
        // Deleting the last page is expected to return to the dashboard, empty the folder and
        // remove the row. The row check is polled because removal can finish after the navigation.
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.dashboardFragment, 3000));
        assertEquals(0, folder.listFiles().length);
        assertTrue(AppRun.runUntil(() -> !stored("Pages"), 2000));
    }

    @Test
    public void addOpensTheCameraToAddPagesToThisDocument() throws Exception {
        MainActivity activity = AppRun.start();
        File folder = saveDocument("More", "", 1);
        GeneratePdfFragment fragment = open(activity, folder, "dash");
        // With one page, position 1 is the ADD tile.
        tile(fragment, 1).performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.cameraFragment, 2000));
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        assertEquals("addImage", args.getString("actionKey"));
        assertEquals(folder.getAbsolutePath(), args.getString("parentFilePath"));
    }

    /** ADD, one capture, Save: the capture joins this document's folder and row, after its pages. */
    @Test
    public void addThenSaveGrowsThisDocument() throws Exception {
        MainActivity activity = AppRun.start();
        // The camera permission and the purchase flag are set before the flow starts; commit
        // writes the preference synchronously.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppPrefs.preferences.edit().putBoolean("isAppPurchased", true).commit();
        File folder = saveDocument("Grown", "", 3);
        // With three pages, position 3 is the ADD tile.
        tile(open(activity, folder, "dash"), 3).performClick();
        // Capture is tapped only once the camera fragment reports a non-null camera holder.
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof CameraFragment
                && ((CameraFragment) AppRun.shown(activity)).getCameraHolder() != null, 5000));
        ((CameraFragment) AppRun.shown(activity)).binding.captureImages.performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof DocumentFragment, 10000));
        // Shuts down CameraX's camera provider and blocks on the returned future before Save is
        // tapped.
        ProcessCameraProvider.getInstance(activity).get().shutdownAsync().get();
        AppRun.shown(activity).requireView().findViewById(R.id.saveImage).performClick();
        // A date of 4 means three saved pages plus the one capture.
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof GeneratePdfFragment
                && ((GeneratePdfFragment) AppRun.shown(activity)).pdfDocument != null
                && ((GeneratePdfFragment) AppRun.shown(activity)).pdfDocument.date == 4, 10000));
        GeneratePdfFragment fragment = (GeneratePdfFragment) AppRun.shown(activity);
        assertEquals(folder.getAbsolutePath(), fragment.parentFilePath);
        assertEquals(List.of("01", "02", "03", "04", "ADD"), tiles(fragment));
        // A width of 640 cannot come from the saved pages (at most 240 wide), so the fourth page
        // is the capture.
        assertEquals(640, BitmapFactory.decodeFile(((ImageItem) fragment.imageAdapter.items.get(3)).path).getWidth());
        // Exactly one row for the folder path shows that the capture updated the existing document
        // instead of inserting another.
        try (Cursor rows = DocumentDatabase.getDatabase(activity).getOpenHelper().getReadableDatabase()
                .query("SELECT id FROM documents_table WHERE path = ?", new Object[] {folder.getAbsolutePath()})) {
            assertEquals(1, rows.getCount());
        }
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void saveBuildsThePdfAndOpensTheShareChooser() throws Exception {
        MainActivity activity = AppRun.start(false);
        File folder = saveDocument("Shared", "", 2);
        GeneratePdfFragment fragment = open(activity, folder, "dash");
        fragment.binding.generateToolbar.savePdf.performClick();
        // The PDF is expected in the document's own folder, named after the document.
        File pdf = new File(folder, "Shared.pdf");
        // The next started activity is expected to be a chooser wrapping an ACTION_SEND-style
        // intent of type application/pdf, whose stream URI uses the package's ".provider"
        // authority.
        assertTrue(AppRun.runUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 10000));
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF can be searched as text
        // without decoding errors.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-"));
        // "/Count 2 " is the page-tree count in the PDF, matching the two saved pages.
        assertTrue(text.contains("/Count 2 "));
        assertTrue(AppRun.runUntil(() -> fragment.binding.progressbar.getVisibility() == View.GONE, 1000));
    }

    /** Save on the PDF screen, offline (no ad): the page sizes of the PDF it shares, in its order. */
    private static List<String> share(MainActivity activity, GeneratePdfFragment fragment, File pdf) throws Exception {
        // Waits for both the started activity and the hidden progress bar, so the PDF file has
        // been written before it is read.
        fragment.binding.generateToolbar.savePdf.performClick();
        assertTrue(AppRun.runUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null
                && fragment.binding.progressbar.getVisibility() == View.GONE, 10000));
        // Taking the intent off the queue lets a later share call wait for a new one instead of
        // seeing this one.
        Shadows.shadowOf(activity).getNextStartedActivity();
        // Each entry is a "width height" string read back through the shadow.
        return ShadowPdfDocument.pageSizes(pdf);
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void theSharedPdfHoldsThePagesInNameOrder() throws Exception {
        MainActivity activity = AppRun.start(false);
        File folder = saveDocument("Ordered", "", 3);
        GeneratePdfFragment fragment = open(activity, folder, "dash");
        // Page sizes come out in file-name order: 001, 002, 003.
        assertEquals(List.of("240 180", "200 280", "160 320"), share(activity, fragment, new File(folder, "Ordered.pdf")));
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void aShareAfterADeleteHoldsThePagesLeft() throws Exception {
        MainActivity activity = AppRun.start(false);
        File folder = saveDocument("Changed", "", 3);
        GeneratePdfFragment fragment = open(activity, folder, "dash");
        // The first share writes Changed.pdf. After the middle page is deleted, the second share
        // is expected to rewrite it with pages 1 (240x180) and 3 (160x320).
        share(activity, fragment, new File(folder, "Changed.pdf"));
        tile(fragment, 1).findViewById(R.id.pdfDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.firstOption).performClick();
        assertTrue(AppRun.runUntil(() -> tiles(fragment).equals(List.of("01", "02", "ADD")), 3000));
        assertEquals(List.of("240 180", "160 320"), share(activity, fragment, new File(folder, "Changed.pdf")));
    }

    @Test
    public void backReturnsWhereItCameFromWhenOpenedFromTheDashboardElseGoesToTheDashboard() throws Exception {
        MainActivity activity = AppRun.start(false);
        File folder = saveDocument("Back", "", 1);
        // Opened with callFrom "dash", back is expected to pop to the dashboard, with the splash
        // screen below it.
        open(activity, folder, "dash");
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppRun.runUntil(() -> !(AppRun.shown(activity) instanceof GeneratePdfFragment), 2000));
        assertEquals(R.id.dashboardFragment, AppRun.screen(activity));
        assertEquals(R.id.splashFragment, nav(activity).getPreviousBackStackEntry().getDestination().getId());

        // Opened without callFrom, back is expected to navigate forward to the dashboard, so the
        // PDF screen stays as the previous back-stack entry.
        open(activity, folder, null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.dashboardFragment, 2000));
        assertEquals(R.id.generatePdfFragment, nav(activity).getPreviousBackStackEntry().getDestination().getId());
    }
}
