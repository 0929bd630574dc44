/*
 * Drives the camera screen through the real MainActivity. Each test starts the app through AppRun,
 * reaches CameraFragment by navigation or from the dashboard, waits until its camera holder is
 * bound, then clicks the screen's views and checks three things: the pages in the activity-scoped
 * CameraViewModel, the picture files on disk, and the screen it hands over to. The helpers build
 * on each other: start grants the camera permission, opened waits for a bound camera, open
 * combines both with a navigation, and capture waits for a new page. The After step shuts down
 * CameraX's process-wide provider and clears the flash-unit property, so one test's camera does
 * not reach the next.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.display.DisplayManagerGlobal;
import android.os.Bundle;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.CameraState;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ads.state.AdStateHolder;

import app.util.AppUtils;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;
import model.ImageItem;
import navhost.NavControllerProvider;
import viewmodel.CameraViewModel;

/** The camera screen on the stand-in camera device (stubs/cameradevice): its frames are real JPEG files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    /**
     * Set by start, or directly by the permission test; the After step needs it to reach the
     * camera provider.
     */
    private MainActivity activity;
    /**
     * Filled by opened; tests read it only after opened has returned.
     */
    private CameraFragment camera;

    /** CameraX keeps one provider per process: it goes with each test's app. */
    @After
    public void shutDownCameraX() throws Exception {
        // Cleared on every test, whether or not an activity was started, because the no-flash test
        // sets it before opening.
        System.clearProperty("camera.flash.unit");
        if (activity != null) {
            // get blocks until the shutdown completes, so the next test binds a fresh provider.
            ProcessCameraProvider.getInstance(activity).get().shutdownAsync().get();
        }
    }

    /** The app started with the camera permission granted. */
    private void start() {
        activity = AppRun.start();
        // The permission is granted before any navigation to the camera screen, so the fragment
        // finds it already held when it opens.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The camera screen as the given route opens it, once its camera is bound. */
    private void opened() {
        // The fragment must be the primary one and its camera holder must be non-null. A camera
        // screen still asking for permission or still binding does not count, and the test fails
        // after 5 s of app time.
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof CameraFragment
                && ((CameraFragment) AppRun.shown(activity)).getCameraHolder() != null, 5000));
        camera = (CameraFragment) AppRun.shown(activity);
    }

    private void open(Bundle arguments) {
        start();
        // arguments may be null; the camera then opens in its default mode and default folder.
        NavControllerProvider.findNavController(activity).navigate(R.id.cameraFragment, arguments);
        opened();
    }

    private List<ImageItem> pages() {
        // The same ViewModel instance the fragments get, since it is scoped to the activity;
        // images holds the captured pages in order.
        return new ViewModelProvider(activity).get(CameraViewModel.class).images;
    }

    /** A tap on the shutter, and the picture saved and handled. */
    private void capture() {
        // The count before the click; the wait below only needs it to grow, so book mode's two
        // pages per capture also pass.
        int before = pages().size();
        camera.binding.captureImages.performClick();
        // The wait also needs camera.isActive to be true, so the next click finds the screen
        // ready.
        assertTrue(AppRun.runUntil(() -> pages().size() > before && camera.isActive, 10000));
    }

    /** The arguments of the document screen, once the camera has handed over to it. */
    private Bundle documentScreen() {
        // Handing over can follow a file save and an ad, so up to 10 s of app time is allowed.
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof DocumentFragment, 10000));
        // requireArguments throws when the document screen has no arguments, which fails the test.
        return AppRun.shown(activity).requireArguments();
    }

    private static Bitmap picture(ImageItem page) {
        // decodeFile returns null for a missing or unreadable file, and the assertion then reports
        // the path.
        Bitmap bitmap = BitmapFactory.decodeFile(page.file.getAbsolutePath());
        assertNotNull(page.file + " is no picture", bitmap);
        return bitmap;
    }

    @Test
    public void opensAndBindsTheCameraIntoTheGivenFolder() {
        // A folder under the app's files directory that the camera must adopt as its output
        // directory.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "doc1");
        folder.mkdirs();
        Bundle arguments = new Bundle();
        arguments.putString("parentFilePath", folder.getAbsolutePath());
        open(arguments);
        assertEquals(folder, camera.outputDirectory);
        // The device reaches OPEN some time after binding, so its state is polled.
        assertTrue(AppRun.runUntil(() -> camera.getCameraHolder().getCameraInfo().getCameraState().getValue().getType()
                == CameraState.Type.OPEN, 2000));
        // Both the capture and the analysis use cases are attached to the bound camera.
        assertNotNull(camera.imageCapture.getCamera());
        assertNotNull(camera.imageAnalysis.getCamera());
    }


    @Test
    public void aCaptureFromTheDashboardReachesTheDocumentScreen() {
        start();
        NavControllerProvider.findNavController(activity).navigate(R.id.dashboardFragment);
        // The dashboard's view must exist before its camera button can be found and clicked.
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof DashboardFragment
                && AppRun.shown(activity).getView() != null, 5000));
        AppRun.shown(activity).requireView().findViewById(R.id.cameraBtn).performClick();
        opened();
        // The dashboard route lets the camera choose its own folder, so only the parent folder is
        // compared.
        assertEquals(AppUtils.getOutputDirectory(activity).getParentFile(), camera.outputDirectory.getParentFile());
        capture();
        Bundle arguments = documentScreen();
        // A single capture from the dashboard hands over in SingleDoc mode at the first page.
        assertEquals("SingleDoc", arguments.getString("imageMode"));
        assertEquals(0, arguments.getInt("imagePosition"));
        assertEquals(1, pages().size());
        // The page file lies in the camera's output directory.
        assertEquals(camera.outputDirectory, pages().get(0).file.getParentFile());
        Bitmap page = picture(pages().get(0));
        // Width over height of the saved page is 4/3, about 1.333, within 0.01.
        assertEquals(4f / 3, (float) page.getWidth() / page.getHeight(), 0.01f);
        // The document screen's counter reads position 1 of 1 once it has loaded.
        assertTrue(AppRun.runUntil(() -> "1 / 1".equals(text(R.id.textImageCount)), 3000));
    }

    /**
     * Reads a TextView in whichever screen is shown; returns null when that layout has no view
     * with the id.
     */
    private String text(int id) {
        View view = AppRun.shown(activity).requireView().findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    @Test
    public void batchKeepsCapturingIntoOneFolderThenNextShowsTheAdAndTheDocumentScreen() {
        // No arguments, so the camera starts in its default mode before batch is chosen.
        open(null);
        // In batch mode the camera screen stays open after each capture instead of handing over.
        camera.binding.batchDoc.performClick();
        capture();
        capture();
        // After two captures the screen is still the camera.
        assertEquals(R.id.cameraFragment, AppRun.screen(activity));
        // The gallery badge counts both captures, and the next button appears.
        assertEquals("2", camera.binding.galleryCount.getText().toString());
        assertEquals(View.VISIBLE, camera.binding.nextImages.getVisibility());
        // The thumbnail may load later, so it is polled.
        assertTrue(AppRun.runUntil(() -> camera.binding.galleryThumbnail.getDrawable() != null, 3000));
        // Both captures are saved in one folder.
        assertEquals(pages().get(0).file.getParentFile(), pages().get(1).file.getParentFile());

        // Waits until an interstitial is loaded before pressing Next.
        assertTrue(AppRun.runUntil(() -> AdStateHolder.interstitialAd != null, 3000));
        // With this counter value and an ad loaded, Next shows the ad; adShownOnce confirms that
        // after the handover.
        AdStateHolder.firstAdCounter = 3;
        camera.binding.nextImages.performClick();
        Bundle arguments = documentScreen();
        assertTrue(AdStateHolder.adShownOnce);
        // The batch hands over in BatchDoc mode at the first of its two pages.
        assertEquals("BatchDoc", arguments.getString("imageMode"));
        assertEquals("1 / 2", text(R.id.textImageCount));
    }

    @Test
    public void idCardModeAsksSingleOrMultiAndMultiTakesBothSides() {
        // idScan opens the camera in ID-card mode, which first shows a dialog to choose single or
        // multi.
        open(bundleOf("actionDashKey", "idScan"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Choosing multi closes the dialog.
        dialog.findViewById(R.id.multiSelect).performClick();
        assertFalse(dialog.isShowing());
        capture();
        // After the first side the camera stays open.
        assertEquals(R.id.cameraFragment, AppRun.screen(activity));
        capture();
        // The second side hands over in MultiIdCard mode, with both sides as pages.
        assertEquals("MultiIdCard", documentScreen().getString("imageMode"));
        assertEquals(2, pages().size());
    }

    @Test
    public void bookModeSplitsEachCaptureIntoItsTopAndBottomHalves() {
        // In bookScan mode, one capture yields two pages.
        open(bundleOf("actionDashKey", "bookScan"));
        capture();
        assertEquals(R.id.cameraFragment, AppRun.screen(activity));
        assertEquals("2", camera.binding.galleryCount.getText().toString());
        Bitmap top = picture(pages().get(0)), bottom = picture(pages().get(1));
        // The top and bottom halves are equally tall.
        assertEquals(top.getHeight(), bottom.getHeight());
        // Each half of a 4:3 frame is as tall as three quarters of half its width. For instance, a
        // 1600x1200 frame splits into two 1600x600 halves, and 1600 / 2 * 3 / 4 = 600. The
        // tolerance of 2 allows for rounding.
        assertEquals(top.getWidth() / 2 * 3 / 4, top.getHeight(), 2);
        // The stand-in camera's frame is blue above and off-white below.
        assertColor(Color.rgb(40, 90, 200), top);
        assertColor(Color.rgb(250, 250, 240), bottom);
    }

    /** The picture is near this colour at five points well inside it. */
    private static void assertColor(int expected, Bitmap bitmap) {
        // The five points are at a tenth in from each side plus the centre, away from the
        // picture's borders.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        for (int[] xy : new int[][] {{w / 10, h / 10}, {w * 9 / 10, h / 10}, {w / 10, h * 9 / 10}, {w * 9 / 10, h * 9 / 10}, {w / 2, h / 2}}) {
            int c = bitmap.getPixel(xy[0], xy[1]);
            // Each channel may differ from the expected one by at most 11, and the failure message
            // shows the pixel in hex.
            assertTrue(Integer.toHexString(c), Math.abs(Color.red(c) - Color.red(expected)) < 12
                    && Math.abs(Color.green(c) - Color.green(expected)) < 12 && Math.abs(Color.blue(c) - Color.blue(expected)) < 12);
        }
    }

    /** Two pages in the list, then the camera opened to retake the second, as the document screen does. */
    private void retakeSecondPage() throws IOException {
        // Builds the state the document screen has before a retake: two small pages in the shared
        // list and the camera opened for the second.
        start();
        File folder = AppUtils.getOutputDirectory(activity);
        for (int i = 0; i < 2; i++) {
            File file = new File(folder, "page" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A 20x30 JPEG, so a later check can tell an untouched page by its width of 20.
                Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            pages().add(new ImageItem(file));
        }
        // The retake names the second page's file and the app's output folder, in BatchDoc mode.
        Bundle arguments = bundleOf("actionKey", "retakeImage", "imageMode", "BatchDoc",
                "imageFilePath", pages().get(1).file.getAbsolutePath(), "parentFilePath", folder.getAbsolutePath());
        // imagePosition is an int, so it is added apart from the string pairs bundleOf builds.
        arguments.putInt("imagePosition", 1);
        NavControllerProvider.findNavController(activity).navigate(R.id.cameraFragment, arguments);
        opened();
    }

    @Test
    public void aRetakeReplacesThePageAtItsPositionAndReturnsThere() throws IOException {
        retakeSecondPage();
        File first = pages().get(0).file, second = pages().get(1).file;
        // During a retake the mode selector is hidden.
        assertEquals(View.GONE, camera.binding.modeHolder.getVisibility());
        // A plain click rather than capture(): a retake replaces a page instead of adding one, so
        // the page count would never grow.
        camera.binding.captureImages.performClick();
        Bundle document = documentScreen();
        // The document screen reopens at the retaken position.
        assertEquals(1, document.getInt("imagePosition"));
        assertEquals("BatchDoc", document.getString("imageMode"));
        assertEquals(2, pages().size());
        assertEquals(first, pages().get(0).file);
        // The second page keeps its file, and the file now holds the new picture.
        assertEquals(second, pages().get(1).file);
        // The first page is untouched, still 20 px wide.
        assertEquals(20, picture(pages().get(0)).getWidth());
        // The second page now has the camera's 4:3 shape.
        assertEquals(4f / 3, (float) picture(pages().get(1)).getWidth() / picture(pages().get(1)).getHeight(), 0.01f);
    }

    @Test
    public void backFromARetakeKeepsThePagesAndReturnsToTheDocumentScreen() throws IOException {
        retakeSecondPage();
        // Back during a retake goes back to the document screen without deleting the old second
        // page.
        camera.binding.cameraToolbar.backBtn.performClick();
        assertEquals(1, documentScreen().getInt("imagePosition"));
        assertEquals(2, pages().size());
        assertTrue(pages().get(1).file.exists());
    }

    @Test
    public void theGridAndTheTorchToggle() {
        open(null);
        ImageView grid = camera.binding.cameraToolbar.toolbarGridIcon;
        // Each click on the grid icon flips the grid overlay between shown and hidden.
        grid.performClick();
        assertEquals(View.VISIBLE, camera.binding.showGrid.getVisibility());
        grid.performClick();
        assertEquals(View.GONE, camera.binding.showGrid.getVisibility());

        camera.binding.cameraToolbar.toolbarFlashIcon.performClick();
        // The torch state comes from the camera info's LiveData, which updates after the request,
        // so each toggle is polled for up to 1 s.
        assertTrue(AppRun.runUntil(() -> torch() == TorchState.ON, 1000));
        camera.binding.cameraToolbar.toolbarFlashIcon.performClick();
        assertTrue(AppRun.runUntil(() -> torch() == TorchState.OFF, 1000));
    }

    private int torch() {
        return camera.getCameraHolder().getCameraInfo().getTorchState().getValue();
    }

    @Test
    public void aCameraWithoutAFlashUnitSaysSo() {
        // Set before the camera opens; the After step clears it again.
        System.setProperty("camera.flash.unit", "false");
        open(null);
        camera.binding.cameraToolbar.toolbarFlashIcon.performClick();
        // Pressing flash without a flash unit shows this toast.
        assertEquals(activity.getString(R.string.flash_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutThePermissionItAsksAndStartsOnceGranted() {
        // Started without granting the camera permission, unlike start().
        activity = AppRun.start();
        NavControllerProvider.findNavController(activity).navigate(R.id.cameraFragment);
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof CameraFragment, 3000));
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        // The fragment asked for the camera permission first.
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The answer is delivered by hand with the request's own code, after the permission is
        // granted in the shadow; the camera must then bind.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        opened();
    }

    @Test
    public void backDeletesTheCapturesAndLeaves() {
        open(null);
        // Batch mode keeps the camera screen open after the capture, so back is pressed from the
        // camera.
        camera.binding.batchDoc.performClick();
        capture();
        File page = pages().get(0).file;
        // The fragment's display listener is registered while the screen is shown.
        assertTrue(displayListeners().contains(camera.getDisplayListener()));
        camera.binding.cameraToolbar.backBtn.performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) != R.id.cameraFragment, 5000));
        // Back discards the captures: the file is deleted and the shared list emptied.
        assertFalse(page.exists());
        assertTrue(pages().isEmpty());
        // The view is destroyed after the navigation, so the wait comes before checking that the
        // listener was removed.
        assertTrue(AppRun.runUntil(() -> camera.getView() == null, 2000));
        assertFalse(displayListeners().contains(camera.getDisplayListener()));
    }

    @Test
    public void importOpensTheGalleryForTheCameraFolder() {
        open(null);
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        camera.binding.importImages.performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof GalleryFragment, 5000));
        // The gallery receives the camera's own folder as parentFilePath, so imports join the same
        // document.
        assertEquals(camera.outputDirectory.getAbsolutePath(),
                AppRun.shown(activity).requireArguments().getString("parentFilePath"));
    }

    /** The display listeners registered with the platform's display manager. */
    private static List<Object> displayListeners() {
        // Reads the private listener list of DisplayManagerGlobal by reflection; each entry is a
        // delegate whose mListener field holds the registered listener.
        Object global = ReflectionHelpers.callStaticMethod(DisplayManagerGlobal.class, "getInstance");
        List<Object> listeners = new ArrayList<>();
        for (Object delegate : (List<?>) ReflectionHelpers.getField(global, "mDisplayListeners")) {
            listeners.add(ReflectionHelpers.getField(delegate, "mListener"));
        }
        return listeners;
    }

    /**
     * Takes key and value pairs, all strings. An odd count throws ArrayIndexOutOfBoundsException
     * when it reaches the last key.
     */
    private static Bundle bundleOf(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
