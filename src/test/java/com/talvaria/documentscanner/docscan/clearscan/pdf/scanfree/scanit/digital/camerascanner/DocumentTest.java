/*
 * Robolectric tests of the document review screen reached after the camera. open writes JPEG pages
 * to the app's output directory, adds them to the activity-scoped CameraViewModel image list, and
 * navigates to documentFragment with a page position and mode. Tests press the screen's buttons,
 * the delete confirmation or back. They then check the pager and its counter, the destination and
 * its back-stack arguments, the files on disk and the shared page list. After a save they also
 * check the new folder and its row in documents_table. The pages list mirrors the files open
 * writes and must be cleared before a test opens the screen again.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dashboard.util.AppPrefs;
import app.util.AppUtils;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.database.DocumentDatabase;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.docutil.ZoomImageview;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.photo.PhotoFragment;
import model.ImageItem;
import navhost.NavControllerProvider;
import viewmodel.CameraViewModel;

@RunWith(RobolectricTestRunner.class)
public class DocumentTest {

    private MainActivity activity;
    private File folder;
    /**
     * The files written by open, in page order. open only appends, so indexes match pages only
     * after the list is cleared between opens.
     */
    private final List<File> pages = new ArrayList<>();

    /**
     * The app started with count page files in the camera's folder and in the page list (page i is
     * 20 px wide and 20 * (i + 1) px high), then the document screen opened as the camera does.
     */
    private DocumentFragment open(int count, int imagePosition, String imageMode) throws IOException {
        activity = AppRun.start();
        // The activity-scoped instance, the same one pageList reads, so pages added here are what
        // the document screen lists.
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        folder = AppUtils.getOutputDirectory(activity);
        for (int i = 0; i < count; i++) {
            File file = new File(folder, "page" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Page 2, for example, is 20 × 60, a height-to-width ratio of 3 that the viewer
                // test checks.
                Bitmap.createBitmap(20, 20 * (i + 1), Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            pages.add(file);
            viewModel.images.add(new ImageItem(file));
        }
        nav().navigate(R.id.documentFragment, BundleKt.bundleOf(new Pair<>("imagePosition", imagePosition),
                new Pair<>("imageMode", imageMode)));
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof DocumentFragment
                && AppRun.shown(activity).isResumed(), 1000));
        // The condition never holds, so this just runs the looper for 100 ms to let the pager and
        // counter settle.
        AppRun.runUntil(() -> false, 100);
        return (DocumentFragment) AppRun.shown(activity);
    }

    private NavController nav() {
        return NavControllerProvider.findNavController(activity);
    }

    private View view(int id) {
        return AppRun.shown(activity).requireView().findViewById(id);
    }

    private String counter() {
        return ((TextView) view(R.id.textImageCount)).getText().toString();
    }

    /**
     * The arguments the latest navigate passed to the current destination.
     */
    private Bundle arguments() {
        return nav().getCurrentBackStackEntry().getArguments();
    }

    private List<ImageItem> pageList() {
        return new ViewModelProvider(activity).get(CameraViewModel.class).images;
    }

    /**
     * Polls up to 3 s for the destination id.
     */
    private boolean reached(int screen) {
        return AppRun.runUntil(() -> AppRun.screen(activity) == screen, 3000);
    }

    @Test
    public void pagesShowInThePagerWithTheirCounterFromImagePosition() throws IOException {
        // Three pages opened at position 1 show pager item 1 and the one-based counter 2 / 3.
        open(3, 1, "MultiDoc");
        assertEquals(1, ((ViewPager2) view(R.id.photo_view_pager)).getCurrentItem());
        assertEquals("2 / 3", counter());
        assertEquals(folder.getName(), ((TextView) view(R.id.tvTitle)).getText().toString());
        // The premium button is shown on this screen in this state.
        assertEquals(View.VISIBLE, view(R.id.premium).getVisibility());
    }

    @Test
    public void thePageViewerShowsItsPageAndZooms() throws IOException {
        DocumentFragment document = open(3, 2, "MultiDoc");
        // ViewPager2's FragmentStateAdapter tags each page fragment f plus its item id. By default
        // the id is the position, so f2 is page 2. The wait lasts until its image is loaded.
        assertTrue(AppRun.runUntil(() -> document.getChildFragmentManager().findFragmentByTag("f2") != null
                && ((ZoomImageview) document.getChildFragmentManager().findFragmentByTag("f2").requireView()
                        .findViewById(R.id.imageDoc)).getDrawable() != null, 3000));
        PhotoFragment page = (PhotoFragment) document.getChildFragmentManager().findFragmentByTag("f2");
        ZoomImageview image = page.requireView().findViewById(R.id.imageDoc);
        Drawable drawable = image.getDrawable();
        // Page 2 is 20 × 60, so its drawable's height-to-width ratio should be 3, whatever the
        // density scaling.
        assertEquals(3f, (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth(), 0.01f);
        assertEquals(View.GONE, page.requireView().findViewById(R.id.galleryToolbar).getVisibility());

        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 60, 200));
        // The second finger goes down as pointer index 1, encoded into the action's index bits.
        image.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 200, 260, 200));
        for (int step = 1; step <= 10; step++) {
            // The fingers start 200 px apart at x 60 and 260 and move 10 px outward per step.
            // After 10 steps they are at -40 and 360, 400 px apart, which doubles the spread.
            image.dispatchTouchEvent(touch(t + 20 * step, MotionEvent.ACTION_MOVE, 60 - 10 * step, 200, 260 + 10 * step, 200));
        }
        assertTrue(image.getZoom() > 1.5f);
    }

    private static MotionEvent touch(long time, int action, float... xy) {
        // Takes x, y pairs. Pointer ids run 0 to count - 1, and an odd trailing value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        // downTime and eventTime are both the given time.
        return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void editCropAndRetakeOpenTheirScreensForTheCurrentPage() throws IOException {
        // Each pair is a button and the destination it should open. keys holds the actionKey each
        // should pass, index for index.
        int[][] actions = {{R.id.editImage, R.id.editFragment}, {R.id.cropImage, R.id.cropFragment},
                {R.id.retakeImage, R.id.cameraFragment}};
        String[] keys = {"editImage", "cropImage", "retakeImage"};
        for (int i = 0; i < actions.length; i++) {
            // Each round starts a fresh app and writes three new pages.
            open(3, 1, "MultiDoc");
            view(actions[i][0]).performClick();
            assertTrue(reached(actions[i][1]));
            // All three actions pass the current page, index 1, with its path, its folder, the
            // position and the mode.
            assertEquals(pages.get(1).getAbsolutePath(), arguments().getString("imageFilePath"));
            assertEquals(pages.get(1).getParent(), arguments().getString("parentFilePath"));
            assertEquals(keys[i], arguments().getString("actionKey"));
            assertEquals(1, arguments().getInt("imagePosition"));
            assertEquals("MultiDoc", arguments().getString("imageMode"));
            // Cleared so that the next open's files land at indexes 0 to 2 again.
            pages.clear();
        }
    }

    @Test
    public void deleteRemovesTheConfirmedPageAndTheLastDeleteOpensTheCamera() throws IOException {
        // The last of three pages is shown before the first delete.
        open(3, 2, "MultiDoc");
        view(R.id.deleteImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // Lets the deletion and pager update run before the checks.
        AppRun.runUntil(() -> false, 100);
        assertFalse(pages.get(2).exists());
        assertEquals(2, pageList().size());
        // The page before the deleted last one is shown, and the counter says so.
        assertEquals(1, ((ViewPager2) view(R.id.photo_view_pager)).getCurrentItem());
        assertEquals("2 / 2", counter());

        view(R.id.deleteImage).performClick();
        // Cancel leaves the page list unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertEquals(2, pageList().size());

        // Two more confirmed deletes remove both remaining pages. The last delete leaves the
        // screen for the camera.
        for (int left = 2; left > 0; left--) {
            view(R.id.deleteImage).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
            AppRun.runUntil(() -> false, 100);
        }
        assertTrue(reached(R.id.cameraFragment));
        assertFalse(pages.get(0).exists() || pages.get(1).exists());
        // The camera receives the mode the document screen was opened with.
        assertEquals("MultiDoc", arguments().getString("imageMode"));
    }

    @Test
    public void backDeletesThePagesAndOpensTheCamera() throws IOException {
        open(2, 0, "MultiDoc");
        // Back from the document screen deletes every page file, empties the shared list and opens
        // the camera.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(reached(R.id.cameraFragment));
        assertTrue(pageList().isEmpty());
        assertFalse(pages.get(0).exists() || pages.get(1).exists());
    }

    @Test
    public void savingAnIdCardOpensTheIdCardScreen() throws IOException {
        // A single ID card page goes to the ID card screen on save, not to the PDF screen.
        open(1, 0, "SingleIdCard");
        view(R.id.saveImage).performClick();
        assertTrue(reached(R.id.idCardFragment));
        assertEquals("SingleIdCard", arguments().getString("imageMode"));
    }

    /** A purchased user's save moves the pages into a document folder, files it and opens the PDF screen. */
    @Test
    public void aPurchasedSaveFilesTheDocumentAndOpensThePdfScreen() throws IOException {
        open(2, 0, "MultiDoc");
        // The purchase flag is set after the screen opens, so it is read when save is pressed.
        AppPrefs.preferences.edit().putBoolean("isAppPurchased", true).commit();
        view(R.id.saveImage).performClick();
        assertSaved();
    }

    /** Unpaid: the premium screen opens; its close answers result_ok and the save goes on. */
    @Test
    public void anUnpaidSaveGoesThroughThePremiumScreen() throws IOException {
        open(2, 0, "MultiDoc");
        view(R.id.saveImage).performClick();
        // Either premium screen may open. The wait is 1 s.
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.newPremiumFragment
                || AppRun.screen(activity) == R.id.newPremiumTrialFragment, 1000));
        assertEquals("launcherDoc", arguments().getString("callFrom"));
        // The pages are kept while the premium screen is showing.
        assertEquals(2, pageList().size());

        // Posts the result the premium screen's close would send, on the nav host's child fragment
        // manager under the document screen's request key.
        AppRun.host(activity).getChildFragmentManager().setFragmentResult("FRAGMENT_SAVE_REQUEST_DOCUMENT",
                BundleKt.bundleOf(new Pair<>("save_data_doc", "result_ok")));
        // Popping back returns to the document screen, which receives the posted result and
        // continues the save.
        nav().popBackStack();
        assertSaved();
    }

    private void assertSaved() {
        // A save ends on the PDF screen, whose arguments name the new document folder.
        assertTrue(reached(R.id.generatePdfFragment));
        File folder = new File(arguments().getString("parentFilePath"));
        assertEquals("pdfImage", arguments().getString("actionKey"));
        assertTrue(folder.getName().startsWith("Doc-"));
        String[] names = folder.list();
        // File.list gives no guaranteed order, so the names are sorted before comparing.
        Arrays.sort(names);
        // The two pages were renumbered 001 and 002 in the new folder.
        assertArrayEquals(new String[] {"001.jpg", "002.jpg"}, names);
        // The original page files no longer exist, so the pages were moved rather than copied.
        assertFalse(pages.get(0).exists() || pages.get(1).exists());
        assertTrue(pageList().isEmpty());
        // The row is polled for up to 3 s because it can be written after navigation has finished.
        assertTrue(AppRun.runUntil(() -> rows(folder) == 1, 3000));
    }

    /** The document rows filed under folder, by its name and path. */
    private int rows(File folder) {
        // Matches both the folder's name and its absolute path, so a row with only the same name
        // does not count.
        try (Cursor cursor = DocumentDatabase.getDatabase(activity).getOpenHelper().getReadableDatabase()
                .query("SELECT id FROM documents_table WHERE name = ? AND path = ?",
                        new Object[] {folder.getName(), folder.getAbsolutePath()})) {
            return cursor.getCount();
        }
    }
}
