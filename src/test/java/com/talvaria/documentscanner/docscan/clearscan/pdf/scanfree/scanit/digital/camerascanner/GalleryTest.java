/*
 * Tests the gallery screen against a MediaStore provider backed by an in-memory SQLite table. open
 * inserts JPEG pictures with chosen capture dates and grants the given permissions. It starts the
 * app, goes to the dashboard and opens the gallery with the arguments the camera would pass. Tests
 * answer permission requests, tap grid cells and press proceed. They then check the adapter's
 * items, selection and limit, the CameraViewModel page list and the destination reached. pictures
 * records each inserted path in insertion order, so expected orders are written as indexes into
 * it.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.adapter.GalleryAdapter;
import app.core.CallbackDispatcher;
import app.util.AppUtils;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;
import model.ImageItem;
import navhost.NavControllerProvider;
import viewmodel.CameraViewModel;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * The order the gallery requests these in when nothing is granted; the first test compares the
     * arrays exactly.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            Manifest.permission.READ_MEDIA_IMAGES};
    /** What proceed needs: the media, and the camera that it may go on to. */
    private static final String[] PROCEED = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

    private MainActivity activity;
    /** The pictures put into MediaStore, oldest first. */
    private final List<String> pictures = new ArrayList<>();

    /** The device's MediaStore as the gallery reads it: image rows with their path and date taken. */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * Each provider instance gets its own fresh in-memory table.
         */
        private SQLiteDatabase db;
        /** The last cursor handed out. */
        static Cursor last;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The column names match MediaStore's DATA and DATE_TAKEN columns, so the gallery's
            // own projection and sort run unchanged.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, datetaken INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and sort order go straight to SQLite, so the newest-first
            // order comes from the gallery's own sortOrder.
            return last = db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row's id is appended to the URI, as a content provider's insert returns it.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // No rows are ever deleted or updated, so 0 is reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * count JPEG pictures in MediaStore (taken in the order 0, 2, 1, ...: the newest is not the
     * last inserted), the app started on the dashboard, then the gallery opened with args.
     */
    private GalleryFragment open(int count, Bundle args, String... granted) throws IOException {
        // Registers the fake provider under MediaStore's authority, so the app's content resolver
        // queries reach this table.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Pictures");
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            // Each picture is 60 + i pixels tall, so a copied picture can be told apart by its
            // height.
            File file = jpeg(new File(dir, "picture" + i + ".jpg"), 60 + i);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            // Dates are 0, 5000, 2000, 3000 and so on, so for three pictures the newest-first
            // order is 1, 2, 0.
            values.put(MediaStore.Images.Media.DATE_TAKEN, i == 1 ? 5000 : 1000 * i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            pictures.add(file.getAbsolutePath());
        }
        // With nothing granted, the gallery has to ask, which the permission tests rely on.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // Static, so it outlives the app of an earlier test or an earlier open; a fresh process has it set.
        GalleryAdapter.proceedEnabled = true;
        activity = AppRun.start();
        // The dashboard is reached first, so the gallery opens through the dashboard's action and
        // back returns to the dashboard.
        nav().navigate(R.id.dashboardFragment);
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.dashboardFragment, 2000));
        nav().navigate(R.id.action_dashboardFragment_to_galleryFragment, args);
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof GalleryFragment
                && AppRun.shown(activity).isResumed(), 2000));
        return (GalleryFragment) AppRun.shown(activity);
    }

    /**
     * Only the height of these pictures is checked later, so their contents are left as created.
     */
    private static File jpeg(File file, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The arguments the camera passes in a capture mode, or for a retake of the page at position. */
    private static Bundle fromCamera(String imageMode, String retakeFile, int position) {
        Bundle args = new Bundle();
        // Without a retake file, parentFilePath and actionKey are null, and imageFilePath becomes
        // the string "null" through String.valueOf.
        args.putString("parentFilePath", retakeFile == null ? null : new File(retakeFile).getParent());
        args.putString("imageFilePath", String.valueOf(retakeFile));
        args.putString("actionKey", retakeFile == null ? null : "retakeImage");
        args.putInt("imagePosition", position);
        args.putString("imageMode", imageMode);
        return args;
    }

    private NavController nav() {
        return NavControllerProvider.findNavController(activity);
    }

    private RecyclerView grid() {
        return AppRun.shown(activity).requireView().findViewById(R.id.recyclerGallery);
    }

    private void tap(int... positions) {
        for (int position : positions) {
            // Waits up to 1 s for the cell to be bound; if it is still absent, the click then
            // throws.
            AppRun.runUntil(() -> grid().findViewHolderForAdapterPosition(position) != null, 1000);
            grid().findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    private void proceed() {
        AppRun.shown(activity).requireView().findViewById(R.id.proceed).performClick();
    }

    private List<ImageItem> pages() {
        return new ViewModelProvider(activity).get(CameraViewModel.class).images;
    }

    /** Answers the last permission request as the user would. */
    private void answer(int result) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        // Every requested permission gets the same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting also updates the shadow application, so the gallery's later permission
            // checks pass as on a device.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs the app's pending work for 200 ms so the result's effects are in place.
        AppRun.runUntil(() -> false, 200);
    }

    @Test
    public void theGalleryAsksForMediaAccessThenListsTheImagesNewestFirstInFiveColumnsAndBackReturns() throws IOException {
        GalleryFragment gallery = open(3, null);
        assertArrayEquals(MEDIA, Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(PackageManager.PERMISSION_GRANTED);
        // Newest first: picture 1 (5000), then picture 2 (2000), then picture 0 (0).
        assertEquals(Arrays.asList(pictures.get(1), pictures.get(2), pictures.get(0)), gallery.adapter.items);
        assertTrue(MediaStoreProvider.last.isClosed());
        // The grid has five columns, and all three cells are laid out within 1 s.
        assertEquals(5, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
        assertTrue(AppRun.runUntil(() -> grid().getChildCount() == 3, 1000));

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.dashboardFragment, 2000));
    }

    @Test
    public void deniedMediaAccessSaysSoAndOpensTheAppSettings() throws IOException {
        open(1, null);
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals(activity.getString(R.string.request_denied), ShadowToast.getTextOfLatestToast());
        // A denial shows the request_denied toast and also opens this app's details in Settings.
        Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    /** Android 13 asks for READ_MEDIA_IMAGES alone: granting it lists the images. */
    @Test
    public void onAndroid13GrantedImageAccessListsTheImages() throws IOException {
        GalleryFragment gallery = open(2, null);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is faked as 33 only around the callback and restored in finally, so later tests
        // see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            // The callback reports READ_MEDIA_IMAGES alone as granted.
            new CallbackDispatcher(gallery, 24).onActivityResult(Collections.singletonMap(Manifest.permission.READ_MEDIA_IMAGES, true));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(Arrays.asList(pictures.get(1), pictures.get(0)), gallery.adapter.items);
    }

    @Test
    public void selectingStopsAtTheModesLimit() throws IOException {
        // MultiIdCard allows two picks. Tapping positions 0, 1 and 2 keeps only the first two,
        // pictures 1 and 2, and tapping 0 again removes picture 1.
        GalleryFragment gallery = open(3, fromCamera("MultiIdCard", null, 0), MEDIA);
        tap(0, 1, 2);
        assertEquals(Arrays.asList(pictures.get(1), pictures.get(2)), gallery.adapter.getSelected());
        tap(0);
        assertEquals(Arrays.asList(pictures.get(2)), gallery.adapter.getSelected());
    }

    @Test
    public void theLimitIsOneForRetakeSingleDocAndSingleIdCardTwoForMultiIdCardElseThirty() throws IOException {
        // A retake path forces a limit of 1 even in BatchDoc. Null arguments get 30, the same as a
        // plain batch.
        Object[][] cases = {{fromCamera("BatchDoc", "/none.jpg", 0), 1}, {fromCamera("SingleDoc", null, 0), 1},
                {fromCamera("SingleIdCard", null, 0), 1}, {fromCamera("MultiIdCard", null, 0), 2},
                {fromCamera("BatchDoc", null, 0), 30}, {null, 30}};
        for (Object[] c : cases) {
            // open appends to pictures, so it is cleared before each case.
            pictures.clear();
            assertEquals(c[1], open(0, (Bundle) c[0], MEDIA).adapter.maxSelection);
        }
    }

    @Test
    public void proceedWantsASelectionThenCopiesThePicksIntoThePagesAndOpensTheCamera() throws IOException {
        open(3, null, PROCEED);
        // Proceed with nothing selected shows the select_images toast and stays on the gallery.
        proceed();
        assertTrue(AppRun.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 2000));
        assertEquals(activity.getString(R.string.select_images), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.galleryFragment, AppRun.screen(activity));

        // Waits until the static proceedEnabled flag is true again before the second proceed,
        // since the first press may have cleared it.
        assertTrue(AppRun.runUntil(() -> GalleryAdapter.proceedEnabled, 2000));
        tap(2, 0);
        proceed();
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.cameraFragment, 5000));
        // The pages are copies in the document's folder, which the camera goes on with.
        String folder = nav().getCurrentBackStackEntry().getArguments().getString("parentFilePath");
        assertEquals(2, pages().size());
        for (ImageItem page : pages()) {
            assertTrue(page.file.exists());
            assertEquals(folder, page.file.getParent());
        }
    }

    @Test
    public void aRetakeReplacesItsPageAndOpensTheDocumentAndASingleDocPickIsCroppedAsACopy() throws IOException {
        File dir = AppUtils.getOutputDirectory(RuntimeEnvironment.getApplication());
        File page = jpeg(new File(dir, "page1.jpg"), 10);
        open(2, fromCamera("BatchDoc", page.getAbsolutePath(), 1), PROCEED);
        List<ImageItem> pages = pages();
        // Three pages, where index 1 is the file being retaken.
        pages.addAll(Arrays.asList(new ImageItem(jpeg(new File(dir, "page0.jpg"), 10)), new ImageItem(page),
                new ImageItem(jpeg(new File(dir, "page2.jpg"), 10))));
        // Position 0 is the newest picture, picture 1, which is 61 pixels tall.
        tap(0);
        proceed();
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.documentFragment, 5000));
        assertEquals(3, pages.size());
        assertEquals(page, pages.get(1).file);
        // The retaken file was overwritten in place with the picked picture's content, and the
        // page count stayed at three.
        assertEquals(61, BitmapFactory.decodeFile(page.getPath()).getHeight());
        // The document screen opens on the retaken position.
        assertEquals(1, nav().getCurrentBackStackEntry().getArguments().getInt("imagePosition"));

        // The second open starts the app again and inserts fresh pictures, so earlier paths are
        // dropped.
        pictures.clear();
        open(1, fromCamera("SingleDoc", null, 0), PROCEED);
        tap(0);
        proceed();
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.cropFragment, 5000));
        String cropped = nav().getCurrentBackStackEntry().getArguments().getString("imageFilePath");
        assertEquals(pages().get(0).file.getAbsolutePath(), cropped);
        // Crop works on the copy in the page list, never on the gallery's own picture file.
        assertNotEquals(pictures.get(0), cropped);
    }
}
