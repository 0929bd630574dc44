/*
 * Tests the edit screen on a synthetic grey page with a dark line: applying filters, rotating,
 * saving and cropping. open writes the page to a PNG in a folder, puts it in the CameraViewModel
 * page list and navigates to the edit screen with the arguments the document screen uses. It then
 * waits until the fragment is idle. Tests tap controls through tap, which waits for idle again,
 * and then check pixels of currentBitmap, the shown drawable, the saved file or the next
 * destination. Two tests call the static applyFilter directly, and the magic filter's gain is
 * checked through the static HistogramState.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.opencv.histogram.HistogramState;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit.EditFragment;
import model.ImageItem;
import navhost.NavControllerProvider;
import viewmodel.CameraViewModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest {

    /**
     * The fields are set by open and read by the tests and helpers after it.
     */
    private MainActivity activity;
    private File file;
    /**
     * The destination shown before the edit screen opened; the save test waits to return to it.
     */
    private int before;

    /** A 120x160 grey (150) page with a 4 px dark (30) line at y 40 from x 20 to 100. */
    private static Bitmap page() {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(150, 150, 150));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(30, 30, 30));
        // The rectangle covers x 20 to 99 and y 40 to 43, so (50, 42) lies on the line and (5, 5)
        // lies on the background.
        new Canvas(bitmap).drawRect(20, 40, 100, 44, paint);
        return bitmap;
    }

    /** The app started, the page file in a folder and in the page list, the edit screen opened as the document screen does. */
    private EditFragment open() throws IOException {
        activity = AppRun.start();
        // Resets the static histogram state, which outlives earlier tests in the same process,
        // before the screen computes its magic preview.
        HistogramState.maxValue = Integer.MIN_VALUE;
        HistogramState.minValue = -1;
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Doc-2024-05-01");
        dir.mkdirs();
        file = new File(dir, "page.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            page().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The page must be in the list at index 0 to match imagePosition 0.
        pages().add(new ImageItem(file));
        Bundle args = new Bundle();
        args.putString("parentFilePath", dir.getAbsolutePath());
        args.putString("imageFilePath", file.getAbsolutePath());
        args.putString("actionKey", "editImage");
        args.putString("imageMode", "MultiDoc");
        args.putInt("imagePosition", 0);
        before = AppRun.screen(activity);
        NavControllerProvider.findNavController(activity).navigate(R.id.editFragment, args);
        // Waits up to 8 s for the fragment to be idle and for the auto preview tile to have its
        // drawable, so the previews are built before any test taps.
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof EditFragment
                && idle((EditFragment) AppRun.shown(activity)) && ((EditFragment) AppRun.shown(activity)).binding.filterAuto.getDrawable() != null, 8000));
        return (EditFragment) AppRun.shown(activity);
    }

    private List<ImageItem> pages() {
        return new ViewModelProvider(activity).get(CameraViewModel.class).images;
    }

    private Bitmap saved() throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static boolean idle(EditFragment edit) {
        // A tap is taken again only when this holds: ready is set, a current picture exists and
        // the progress bar is gone.
        return edit.ready && edit.currentBitmap != null && edit.binding.progressbar.getVisibility() == View.GONE;
    }

    /** Taps a control and waits until its work is done and taps are taken again. */
    private static void tap(EditFragment edit, View control) {
        control.performClick();
        // Fails the test if the tapped work is not done within 8 s.
        assertTrue(AppRun.runUntil(() -> idle(edit), 8000));
    }

    private static int green(Bitmap bitmap, int x, int y) {
        return Color.green(bitmap.getPixel(x, y));
    }

    @Test
    public void opensOnThePageWithTheFivePreviews() throws IOException {
        EditFragment edit = open();
        Bitmap shown = ((BitmapDrawable) edit.binding.ivCroppedImage.getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        assertEquals(160, shown.getHeight());
        // 150 is page()'s background grey, so the shown image is the unfiltered page at full size.
        assertEquals(150, green(shown, 5, 5));
        for (int id : new int[]{R.id.filterOriginal, R.id.filterAuto, R.id.filterMagic, R.id.filterSparkle, R.id.filterPerfect}) {
            assertNotNull(((android.widget.ImageView) edit.requireView().findViewById(id)).getDrawable());
        }
        // The selected tile's label has a ColorDrawable background, and unselected labels have a
        // BitmapDrawable one.
        assertTrue(edit.binding.textOriginal.getBackground() instanceof ColorDrawable);
    }

    /** The page's colour channels after the magic filter's own steps (CLAHE on value and saturation), times gain plus 29. */
    private static int magic(int x, int y, double gain) {
        // Rebuilds the expected magic value independently of the app, so the test does not depend
        // on the filter's own code.
        Mat mat = new Mat();
        Utils.bitmapToMat(page(), mat);
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2HSV);
        Mat channel = new Mat();
        // CLAHE runs on channel 2 (value) first and then on channel 1 (saturation), with clip
        // limit 4.0.
        for (int index : new int[]{2, 1}) {
            Core.extractChannel(mat, channel, index);
            CLAHE clahe = Imgproc.createCLAHE();
            clahe.setClipLimit(4.0);
            clahe.apply(channel, channel);
            Core.insertChannel(channel, mat, index);
        }
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_HSV2BGR);
        // Element 1 is the green channel read back at (x, y). The result is clamped to 255; for
        // example, 180 times 1.3 plus 29 gives 263, which becomes 255.
        return (int) Math.min(255, Math.round(mat.get(y, x)[1] * gain + 29));
    }

    @Test
    public void eachTileAppliesItsFilterAndIsHighlighted() throws IOException {
        EditFragment edit = open();
        tap(edit, edit.binding.filterAuto);
        assertEquals(190, green(edit.currentBitmap, 5, 5), 4);
        assertEquals(70, green(edit.currentBitmap, 50, 42), 4);
        assertTrue(edit.binding.textAuto.getBackground() instanceof ColorDrawable);
        assertTrue(edit.binding.textOriginal.getBackground() instanceof BitmapDrawable);
        // The preview shows the very bitmap object held in currentBitmap, not a copy of it.
        assertSame(edit.currentBitmap, ((BitmapDrawable) edit.binding.ivCroppedImage.getDrawable()).getBitmap());

        // The page's main value bucket is 103-153 (index 2): gain 1.3.
        tap(edit, edit.binding.filterMagic);
        assertEquals(magic(5, 5, 1.3), green(edit.currentBitmap, 5, 5), 4);

        tap(edit, edit.binding.filterSparkle);
        // Samples every 7th column and every 3rd row, and requires every sampled pixel to be pure
        // white or pure black.
        for (int x = 0; x < 120; x += 7) {
            for (int y = 0; y < 160; y += 3) {
                int pixel = edit.currentBitmap.getPixel(x, y);
                assertTrue(pixel == Color.WHITE || pixel == Color.BLACK);
            }
        }
        assertEquals(Color.WHITE, edit.currentBitmap.getPixel(5, 5));
        assertEquals(Color.BLACK, edit.currentBitmap.getPixel(50, 42));

        // The shadow removal: the even background goes white, the line black.
        tap(edit, edit.binding.filterPerfect);
        assertEquals(Color.WHITE, edit.currentBitmap.getPixel(5, 5));
        assertEquals(Color.BLACK, edit.currentBitmap.getPixel(50, 42));
        assertTrue(edit.binding.textPerfect.getBackground() instanceof ColorDrawable);

        tap(edit, edit.binding.filterOriginal);
        // Original puts back the originalBitmap object itself instead of a filtered copy.
        assertSame(edit.originalBitmap, edit.currentBitmap);
        assertEquals(150, green(edit.currentBitmap, 5, 5));
    }

    @Test
    public void filterNamesAreTheOnesApplyFilterKnows() {
        Bitmap page = page();
        // The tiles' action names are not filter names: applyFilter hands the page back as it is.
        assertSame(page, EditFragment.applyFilter(null, page, "Original"));
        assertSame(page, EditFragment.applyFilter(null, page, "filterSparkle"));
        assertSame(page, EditFragment.applyFilter(null, page, "filterOriginal"));
        assertNotSame(page, EditFragment.applyFilter(null, page, "B&W"));
        // A null picture gives null, whatever the filter name.
        assertNull(EditFragment.applyFilter(null, null, "filterAuto"));
    }

    /** Each picture's own fullest value bucket picks the magic gain, whatever a picture before it had. */
    @Test
    public void theMagicGainFollowsEachPicturesOwnFullestBucket() {
        // 52 columns of grey from 204 to 255, each four rows tall.
        Bitmap light = Bitmap.createBitmap(52, 4, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 52; x++) {
            for (int y = 0; y < 4; y++) {
                light.setPixel(x, y, Color.rgb(204 + x, 204 + x, 204 + x));
            }
        }
        EditFragment.applyFilter(null, light, "filterMagic");
        // After the filter, HistogramState.minValue holds the fullest bucket: 4 for these light
        // values.
        assertEquals(4, HistogramState.minValue);
        Bitmap dark = Bitmap.createBitmap(52, 4, Bitmap.Config.ARGB_8888);
        dark.eraseColor(Color.rgb(30, 30, 30));
        EditFragment.applyFilter(null, dark, "filterMagic");
        // A flat 30 gives bucket 0 on the next call, so the earlier picture's bucket does not
        // carry over.
        assertEquals(0, HistogramState.minValue);
    }

    @Test
    public void rotateRightAndLeftTurnThePageByAQuarter() throws IOException {
        EditFragment edit = open();
        tap(edit, edit.binding.rotateRight);
        assertEquals(160, edit.currentBitmap.getWidth());
        // Rotation turns originalBitmap too, so Original would show the turned page: 160 wide and
        // 120 high.
        assertEquals(120, edit.originalBitmap.getHeight());
        // The line at y 40-43 now stands at x 116-119.
        assertEquals(30, green(edit.currentBitmap, 117, 60), 2);
        assertSame(edit.currentBitmap, ((BitmapDrawable) edit.binding.ivCroppedImage.getDrawable()).getBitmap());
        tap(edit, edit.binding.rotateLeft);
        assertEquals(120, edit.currentBitmap.getWidth());
        // A left turn undoes it, and the line is back at row 42.
        assertEquals(30, green(edit.currentBitmap, 60, 42), 2);
    }

    @Test
    public void saveWritesTheEditedPageOverItsFileAndReturns() throws IOException {
        EditFragment edit = open();
        ImageItem item = pages().get(0);
        tap(edit, edit.binding.filterAuto);
        edit.binding.saveFile.performClick();
        // Saving navigates back to the screen recorded in before; the wait is up to 8 s.
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == before, 8000));
        // The file on disk now holds the auto-filtered page, whose background is about 190.
        assertEquals(190, green(saved(), 5, 5), 4);
        assertNotSame(item, pages().get(0));
        // The list entry is a new ImageItem object but still points at the same file.
        assertEquals(file, pages().get(0).file);
    }

    @Test
    public void cropOpensTheCropScreenOnThisPage() throws IOException {
        EditFragment edit = open();
        edit.binding.crop.performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.cropFragment, 3000));
        Bundle args = NavControllerProvider.findNavController(activity).getCurrentBackStackEntry().getArguments();
        assertEquals(file.getAbsolutePath(), args.getString("imageFilePath"));
        assertEquals("cropImage", args.getString("actionKey"));
        // Crop receives this page's path and position, with the crop action key.
        assertEquals(0, args.getInt("imagePosition"));
    }

    @Test
    public void saveWithNoPictureToastsAndStays() throws IOException {
        EditFragment edit = open();
        // With no current picture, save shows a toast, stays on the edit screen and leaves the
        // file at its original grey 150.
        edit.currentBitmap = null;
        edit.binding.saveFile.performClick();
        assertTrue(AppRun.runUntil(() -> "No image found".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals(R.id.editFragment, AppRun.screen(activity));
        assertEquals(150, green(saved(), 5, 5));
    }
}
