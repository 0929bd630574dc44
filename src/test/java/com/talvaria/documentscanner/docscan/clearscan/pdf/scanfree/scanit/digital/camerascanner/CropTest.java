/*
 * Drives the crop screen on a 411x891 dp screen, using pictures the test draws itself: a dark
 * 600x800 image, with or without a light page at the PAGE corners. Each test starts the app,
 * navigates to CropFragment with the arguments the gallery or the document screen would pass, and
 * waits until the outline shows. It then checks where the detected corners sit, drags handles with
 * synthetic touches, toggles the full-image outline, and accepts or refuses the crop. Corners are
 * read from PolygonView in the shown drawable's pixels, keyed 0 top-left, 1 top-right, 2
 * bottom-left, 3 bottom-right.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.CropFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.components.PolygonView;
import model.ImageItem;
import navhost.NavControllerProvider;
import viewmodel.CameraViewModel;

/**
 * Native graphics, so drawing, encoding and decoding give real pixels; the qualifiers fix the
 * screen size, so the shown image's scale is the same in every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class CropTest {

    /** The light page drawn on the 600x800 picture: top-left, top-right, bottom-left, bottom-right. */
    private static final float[][] PAGE = {{120, 100}, {500, 140}, {90, 660}, {470, 700}};

    /** A dark 600x800 picture, with the light page on it or not, saved as a PNG page file. */
    private static File picture(boolean withPage) throws IOException {
        // Each call writes page.png in this one folder, so it replaces the previous picture.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Doc-2024-05-01");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A dark background at 30, so the light page at 235 stands out from it.
        canvas.drawColor(Color.rgb(30, 30, 30));
        if (withPage) {
            Path path = new Path();
            // The corners are drawn in perimeter order: top-left, top-right, bottom-right,
            // bottom-left. PAGE lists the bottom corners left then right, so following its order
            // would cross the path into a bow tie.
            path.moveTo(PAGE[0][0], PAGE[0][1]);
            path.lineTo(PAGE[1][0], PAGE[1][1]);
            path.lineTo(PAGE[3][0], PAGE[3][1]);
            path.lineTo(PAGE[2][0], PAGE[2][1]);
            path.close();
            Paint paint = new Paint();
            paint.setColor(Color.rgb(235, 235, 235));
            canvas.drawPath(path, paint);
        }
        File file = new File(dir, "page.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the saved pixels match the drawing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The arguments the gallery's single-document pick passes. */
    private static Bundle fromGallery(File file) {
        Bundle args = new Bundle();
        // Paths under the files directory are absolute, so getPath here equals the document
        // route's getAbsolutePath.
        args.putString("imageFilePath", file.getPath());
        args.putString("parentFilePath", file.getParent());
        args.putString("actionKey", "cropImage");
        // The gallery's pick is a single document at position 0.
        args.putString("imageMode", "SingleDoc");
        args.putInt("imagePosition", 0);
        return args;
    }

    /** The arguments the document screen's crop passes for its first page. */
    private static Bundle fromDocument(File file) {
        Bundle args = new Bundle();
        args.putString("parentFilePath", file.getParent());
        args.putString("imageFilePath", file.getAbsolutePath());
        args.putString("actionKey", "cropImage");
        // The document screen passes MultiDoc, and the crop hands it back to the document screen
        // after accepting.
        args.putString("imageMode", "MultiDoc");
        args.putInt("imagePosition", 0);
        return args;
    }

    /** The app started, the crop screen opened with args, once its outline shows. */
    private static CropFragment open(MainActivity activity, Bundle args) {
        NavControllerProvider.findNavController(activity).navigate(R.id.cropFragment, args);
        // The outline becomes visible only once the picture has loaded and its corners are placed,
        // so visibility is the readiness signal; up to 8 s of app time is allowed.
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof CropFragment
                && ((CropFragment) AppRun.shown(activity)).binding.polygonView.getVisibility() == View.VISIBLE, 8000));
        CropFragment crop = (CropFragment) AppRun.shown(activity);
        // Robolectric gives the magnifier no surface to show on.
        crop.binding.polygonView.magnifier = null;
        // Returned with the magnifier removed, so drags run without it.
        return crop;
    }

    /** The shown image's scale: the page's points as the outline should have them. */
    private static void assertOutlineOnPage(CropFragment crop) {
        // Converts picture pixels to drawable pixels. For a drawable 450 wide the scale is 0.75,
        // so the page's top-left (120, 100) is expected at (90, 75), within 3.
        float scale = crop.binding.ivTakenImage.getDrawable().getIntrinsicWidth() / 600f;
        Map<Integer, PointF> points = crop.binding.polygonView.getPoints();
        // Exactly four keyed corners; an outline whose corners share a quarter keeps fewer.
        assertEquals(4, points.size());
        for (int key = 0; key < 4; key++) {
            assertEquals(PAGE[key][0] * scale, points.get(key).x, 3);
            assertEquals(PAGE[key][1] * scale, points.get(key).y, 3);
        }
    }

    /** Drags a handle by (dx, dy) as a finger would. */
    private static void drag(View handle, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // Touch coordinates are relative to the handle. Every event starts at (5, 5) inside it, so
        // the move's offset equals the drag distance.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5 + dx, 5 + dy, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5 + dx, 5 + dy, 0));
    }

    @Test
    public void theOutlineSitsOnTheDrawnPage() throws Exception {
        CropFragment crop = open(AppRun.start(), fromGallery(picture(true)));
        assertOutlineOnPage(crop);
    }

    @Test
    public void aPictureWithoutAPageKeepsItsOwnCorners() throws Exception {
        CropFragment crop = open(AppRun.start(), fromGallery(picture(false)));
        int width = crop.binding.ivTakenImage.getDrawable().getIntrinsicWidth();
        int height = crop.binding.ivTakenImage.getDrawable().getIntrinsicHeight();
        Map<Integer, PointF> points = crop.binding.polygonView.getPoints();
        // With no page to find, the outline falls back to the drawable's own corners, (0, 0)
        // through (width, height).
        assertEquals(new PointF(0, 0), points.get(0));
        assertEquals(new PointF(width, height), points.get(3));
    }

    @Test
    public void cornersAndEdgesDrag() throws Exception {
        CropFragment crop = open(AppRun.start(), fromGallery(picture(true)));
        PolygonView polygon = crop.binding.polygonView;
        PointF topLeft = polygon.getPoints().get(0);
        PointF topRight = polygon.getPoints().get(1);
        // Black is set first, so the blue seen after the drag proves that the drag recoloured a
        // valid outline.
        polygon.setPointColor(Color.BLACK);
        drag(polygon.getChildAt(0), 20, 10);
        // A dragged corner lands exactly on the truncated sum of its start and the drag.
        assertEquals((int) (topLeft.x + 20), polygon.getPoints().get(0).x, 0);
        assertEquals((int) (topLeft.y + 10), polygon.getPoints().get(0).y, 0);
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.blue), polygon.paint.getColor());

        // The top edge's handle moves both top corners down, and itself once by the drag.
        View topEdge = polygon.getChildAt(4);
        float edgeY = topEdge.getY();
        drag(topEdge, 0, 15);
        assertEquals((int) (topLeft.y + 10) + 15, polygon.getPoints().get(0).y, 0);
        // The top-right corner was not dragged before, so it starts from its own first y; the
        // tolerance of 1 allows for rounding.
        assertEquals((int) topRight.y + 15, polygon.getPoints().get(1).y, 1);
        // The edge handle itself moves once by the drag distance, not twice.
        assertEquals(edgeY + 15, topEdge.getY(), 1);
        // The left edge's handle moves both left corners right, and itself once.
        View leftEdge = polygon.getChildAt(5);
        float edgeX = leftEdge.getX();
        PointF bottomLeft = polygon.getPoints().get(2);
        drag(leftEdge, 12, 0);
        // The bottom-left corner moves right by the same 12 as the edge.
        assertEquals((int) bottomLeft.x + 12, polygon.getPoints().get(2).x, 1);
        assertEquals(edgeX + 12, leftEdge.getX(), 1);
    }

    @Test
    public void fullImageTogglesBetweenTheWholeImageAndTheOutline() throws Exception {
        CropFragment crop = open(AppRun.start(), fromGallery(picture(true)));
        int width = crop.binding.ivTakenImage.getDrawable().getIntrinsicWidth();
        int height = crop.binding.ivTakenImage.getDrawable().getIntrinsicHeight();
        // The first press sets the outline to the drawable's four corners.
        crop.binding.fullImg.performClick();
        Map<Integer, PointF> whole = new HashMap<>();
        whole.put(0, new PointF(0, 0));
        whole.put(1, new PointF(width, 0));
        whole.put(2, new PointF(0, height));
        whole.put(3, new PointF(width, height));
        assertEquals(whole, crop.binding.polygonView.getPoints());
        // The second press restores the detected outline.
        crop.binding.fullImg.performClick();
        assertOutlineOnPage(crop);
    }

    @Test
    public void acceptWarpsThePageSavesItAndShowsTheDocument() throws Exception {
        File file = picture(true);
        MainActivity activity = AppRun.start();
        // The page is put in the activity's list before cropping, because accepting replaces the
        // item at imagePosition 0.
        CameraViewModel pages = new ViewModelProvider(activity).get(CameraViewModel.class);
        ImageItem page = new ImageItem(file);
        pages.images.add(page);
        CropFragment crop = open(activity, fromDocument(file));
        crop.binding.ivAccept.performClick();
        // Accepting saves the page and then navigates to the document screen, so the wait covers
        // the warp.
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == R.id.documentFragment, 5000));
        assertEquals("MultiDoc", AppRun.shown(activity).requireArguments().getString("imageMode"));

        assertEquals(1, pages.images.size());
        // A new ImageItem for the same file takes the old one's place, so the list still holds one
        // entry.
        assertNotSame(page, pages.images.get(0));
        assertEquals(file, pages.images.get(0).file);
        Bitmap saved;
        // Reread from disk, because the crop overwrote the page file in place.
        try (InputStream in = new FileInputStream(file)) {
            saved = BitmapFactory.decodeStream(in);
        }
        // The page's edges: about 382 wide and 561 high, light from edge to edge.
        assertEquals(382, saved.getWidth(), 8);
        // The expected sizes are the outline's sides. The left edge runs from (120, 100) to (90,
        // 660): sqrt(30² + 560²) ≈ 560.8. The top edge runs from (120, 100) to (500, 140):
        // sqrt(380² + 40²) ≈ 382.1. The tolerance is 8.
        assertEquals(561, saved.getHeight(), 8);
        for (int[] at : new int[][]{{10, 10}, {saved.getWidth() - 10, 10}, {saved.getWidth() / 2, saved.getHeight() / 2},
                {10, saved.getHeight() - 10}, {saved.getWidth() - 10, saved.getHeight() - 10}}) {
            // Red above 200 near every corner and at the centre shows the dark background was cut
            // away.
            assertTrue(Arrays.toString(at), Color.red(saved.getPixel(at[0], at[1])) > 200);
        }
    }

    @Test
    public void twistedOrTinyOutlinesAreRefused() throws Exception {
        File file = picture(true);
        MainActivity activity = AppRun.start();
        CropFragment crop = open(activity, fromDocument(file));
        // The size before any attempt, to show at the end that neither refusal wrote to the file.
        long size = file.length();
        PolygonView polygon = crop.binding.polygonView;
        // The top-left corner dragged past the top-right one: two corners in one quarter.
        drag(polygon.getChildAt(0), polygon.getPoints().get(1).x - polygon.getPoints().get(0).x + 20, 0);
        // The dragged top-left now lies in the top-right's quarter, so only three keyed corners
        // remain, and the outline turns orange.
        assertEquals(3, polygon.getPoints().size());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.orange), polygon.paint.getColor());
        crop.binding.ivAccept.performClick();
        // Accepting a three-corner outline is refused with a toast.
        assertEquals(activity.getString(R.string.invalid_shape), ShadowToast.getTextOfLatestToast());

        // Four corners 20 view pixels apart make a crop under 60 pixels a side.
        ShadowToast.reset();
        // Set directly, not dragged, so the square is well shaped and only its small size can
        // cause the refusal.
        Map<Integer, PointF> tiny = new HashMap<>();
        tiny.put(0, new PointF(100, 100));
        tiny.put(1, new PointF(120, 100));
        tiny.put(2, new PointF(100, 120));
        tiny.put(3, new PointF(120, 120));
        polygon.setPoints(tiny);
        crop.binding.ivAccept.performClick();
        // This refusal can come after the click's work, so the toast is awaited.
        assertTrue(AppRun.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000));
        assertEquals(activity.getString(R.string.invalid_shape), ShadowToast.getTextOfLatestToast());
        // The progress bar is hidden again after the refusal, and the screen stays on the crop.
        assertEquals(View.GONE, crop.binding.progressbar.getVisibility());
        assertEquals(R.id.cropFragment, AppRun.screen(activity));
        assertEquals(size, file.length());
    }

    @Test
    public void backReturnsToThePreviousScreen() throws Exception {
        MainActivity activity = AppRun.start();
        // Whichever screen the start left shown is recorded, so the test does not depend on the
        // start screen.
        int before = AppRun.screen(activity);
        CropFragment crop = open(activity, fromGallery(picture(true)));
        // The toolbar's back button pops the crop and returns to that screen.
        crop.binding.toolbarCrop.ibTakeFrgImage.performClick();
        assertEquals(before, AppRun.screen(activity));
    }

    /** Keys 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, whatever order the points come in. */
    @Test
    public void cornersAreKeyedByTheirQuarter() {
        PointF topLeft = new PointF(40, 10), topRight = new PointF(70, 20);
        PointF bottomLeft = new PointF(0, 100), bottomRight = new PointF(100, 90);
        // The points are given out of order, with bottom-right first; each key depends on where
        // the point lies, not on its place in the list.
        Map<Integer, PointF> keyed = PolygonView.getOrderedPoints(Arrays.asList(bottomRight, topLeft, bottomLeft, topRight));
        assertEquals(topLeft, keyed.get(0));
        assertEquals(topRight, keyed.get(1));
        assertEquals(bottomLeft, keyed.get(2));
        assertEquals(bottomRight, keyed.get(3));
        // A corner given twice leaves one out: too few points for an outline.
        assertEquals(3, PolygonView.getOrderedPoints(Arrays.asList(topLeft, topRight, bottomLeft, topRight)).size());
    }
}
