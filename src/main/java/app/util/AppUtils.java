/*
 * Static helpers for point distance, the shared AppPrefs instance, permission checks, the
 * keyboard, per-document folders, and bitmap saving, EXIF rotation and watermarking. The class
 * keeps no state of its own: initPrefHelper and getPrefHelper both read AppPrefs.instance, and
 * initPrefHelper runs AppInitializer first when it is still null. rotateBitmap reads the
 * orientation from the file, so it needs the file the bitmap was decoded from.
 */
package app.util;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import org.opencv.core.Point;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.dashboard.util.AppPrefs;
import core.AppInitializer;

/** The app's static helpers: preferences, permissions, files and bitmaps. */
public final class AppUtils {

    private AppUtils() {
    }

    /** The straight-line distance between two points. */
    public static double distance(Point p1, Point p2) {
        // Math.hypot avoids overflow in the squares; for (0,0) and (3,4) it gives 5.
        return Math.hypot(p1.x - p2.x, p1.y - p2.y);
    }

    /** The app's preferences, set up from the context if the start has not done it yet. */
    public static AppPrefs initPrefHelper(Context context) {
        if (AppPrefs.instance == null) {
            // The cast holds because an Android application context is the Application object.
            AppInitializer.initialize((Application) context.getApplicationContext());
        }
        return AppPrefs.instance;
    }

    /** The app's preferences, set up by MyApplication at start. */
    public static AppPrefs getPrefHelper() {
        // Gives null if nothing has set AppPrefs.instance yet; initPrefHelper sets it first when
        // given a context.
        return AppPrefs.instance;
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Reading pictures: media images from API 33 (or the user's selection from 34), storage before. */
    public static boolean hasStoragePermission(Context context) {
        // From API 34 the user may grant only chosen photos, which grants
        // READ_MEDIA_VISUAL_USER_SELECTED and not READ_MEDIA_IMAGES, and that still counts as
        // access here.
        if (Build.VERSION.SDK_INT >= 33) {
            return granted(context, Manifest.permission.READ_MEDIA_IMAGES)
                    || (Build.VERSION.SDK_INT >= 34 && granted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED));
        }
        return granted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A new document's folder for its captured and imported pictures. */
    public static File getOutputDirectory(Context context) {
        // The folder under files/documents is named by the current time in milliseconds; mkdirs
        // also creates the documents parent, and its result is not checked, so a folder that
        // already exists is returned as is.
        File directory = new File(context.getFilesDir(), "documents/" + System.currentTimeMillis());
        directory.mkdirs();
        return directory;
    }

    public static void saveBitmap(int quality, Bitmap.CompressFormat format, Bitmap bitmap, File file) {
        // try-with-resources closes the stream even if compress throws; an IOException is only
        // printed, so the caller is not told the save failed.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The bitmap turned upright as the picture file's EXIF orientation says. */
    public static Bitmap rotateBitmap(File file, Bitmap bitmap) {
        int degrees = 0;
        try {
            // A missing tag reads as ORIENTATION_NORMAL, and a read error leaves degrees at 0.
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With no rotation the same bitmap object comes back, not a copy.
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 or 270 turn swaps the sides, so a 4000x3000 picture becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A copy of the page with the text written small in its bottom right corner. */
    public static Bitmap addWatermark(Bitmap bitmap, String text, Activity activity) {
        // The copy must be mutable for the Canvas to draw on it, and it leaves the caller's bitmap
        // untouched.
        Bitmap page = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(page);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(160, 128, 128, 128));
        // A 1200 px wide page gets 40 px text; a 300 px page would get 10, so the 12 px floor
        // applies.
        paint.setTextSize(Math.max(12f, page.getWidth() / 30f));
        paint.setTextAlign(Paint.Align.RIGHT);
        // With 40 px text the margin is 20, so the right-aligned text ends 20 px from the right
        // edge with its baseline 20 px above the bottom.
        float margin = paint.getTextSize() / 2;
        canvas.drawText(text, page.getWidth() - margin, page.getHeight() - margin, paint);
        return page;
    }
}
