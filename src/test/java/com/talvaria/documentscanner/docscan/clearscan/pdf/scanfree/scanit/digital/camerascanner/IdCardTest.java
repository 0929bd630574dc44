/*
 * Robolectric tests for the ID-card screen. Each test writes solid-colour PNG pages into the
 * camera's output directory and adds them to the activity-scoped CameraViewModel. It then
 * navigates to the screen with an imageMode and waits for the composed card picture. The tests
 * check the card's geometry and colours, the watermark dialog, and that Save writes the card file
 * and creates or updates a row. They also check that retake, edit and back pass the right
 * arguments to the next screen. open must run first because it sets the activity, session and
 * screen fields that every other helper reads.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.holder.PhotoFileHelper;
import app.util.AppUtils;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.database.DocumentDatabase;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;
import model.ImageItem;
import navhost.NavControllerProvider;
import viewmodel.CameraViewModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdCardTest {

    private MainActivity activity;
    private CameraViewModel session;
    private IdCardFragment screen;

    /** A 400x300 page of one colour, saved where the camera saves its pages. */
    private File page(int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // PhotoFileHelper.createFile gives each page its own file in the output directory.
        File file = PhotoFileHelper.createFile(AppUtils.getOutputDirectory(activity));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact pixel colours asserted later survive the round trip;
            // JPEG could shift them.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The pages in the scan session, then the ID-card screen as the document screen opens it. */
    private void open(String mode, int... colors) throws IOException {
        // Clearing the static instance makes getDatabase open a database for this test's
        // application instead of reusing one from an earlier test.
        DocumentDatabase.instance = null;
        activity = AppRun.start();
        database();
        // Scoped to the activity, so pages added here are seen by any fragment that requests the
        // same model from this activity.
        session = new ViewModelProvider(activity).get(CameraViewModel.class);
        for (int color : colors) {
            session.images.add(new ImageItem(page(color)));
        }
        Bundle arguments = new Bundle();
        arguments.putString("imageMode", mode);
        NavControllerProvider.findNavController(activity).navigate(R.id.idCardFragment, arguments);
        assertTrue(AppRun.runUntil(() -> AppRun.shown(activity) instanceof IdCardFragment, 1000));
        screen = (IdCardFragment) AppRun.shown(activity);
        // Up to 5 s for the composed picture to be set and the progress bar hidden.
        assertTrue(AppRun.runUntil(() -> picture() != null && view(R.id.progressBar).getVisibility() == View.GONE, 5000));
    }

    /** The arguments of the screen that the app moves to next . */
    private Bundle arrive(int destination) {
        // The second condition makes sure a new fragment has replaced the ID-card screen before
        // its arguments are read, not merely that the destination id changed.
        assertTrue(AppRun.runUntil(() -> AppRun.screen(activity) == destination && AppRun.shown(activity) != screen, 20000));
        return AppRun.shown(activity).requireArguments();
    }

    private View view(int id) {
        return screen.requireView().findViewById(id);
    }

    private Bitmap picture() {
        // A null drawable returns null so open can poll before the picture is set; a non-bitmap
        // drawable would fail the cast.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) view(R.id.ivTakenImage)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    private String label() {
        return ((TextView) view(R.id.addWaterMarkText)).getText().toString();
    }

    private SupportSQLiteDatabase database() {
        return DocumentDatabase.getDatabase(activity).getOpenHelper().getWritableDatabase();
    }

    /** The watermark dialog, opened from the screen's watermark button. */
    private Dialog watermarkDialog() {
        view(R.id.addWaterMark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void enter(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.editWatermarkDialog)).setText(text);
        dialog.findViewById(R.id.saveDialogWatermark).performClick();
    }

    @Test
    public void twoPagesShowFrontOverBackEachWithAWhiteBorder() throws IOException {
        // Two 400x300 pages give a 400x700 card, with 100 px of white beyond the 600 px of pages.
        // Each page sits in a 350-high half, so y = 175 and y = 525 are the half centres.
        open("MultiIdCard", Color.RED, Color.BLUE);
        Bitmap card = picture();
        assertEquals(400, card.getWidth());
        assertEquals(700, card.getHeight());
        assertEquals(Color.WHITE, card.getPixel(5, 5));
        assertEquals(Color.RED, card.getPixel(200, 175));
        assertEquals(Color.BLUE, card.getPixel(200, 525));
    }

    @Test
    public void onePageShowsHalfSizeWithAWhiteBorder() throws IOException {
        // One page is shown at half size, 200x150, plus a 37 px white border on each side:
        // 274x224.
        open("SingleIdCard", Color.RED);
        Bitmap card = picture();
        assertEquals(200 + 2 * 37, card.getWidth());
        assertEquals(150 + 2 * 37, card.getHeight());
        assertEquals(Color.WHITE, card.getPixel(5, 5));
        assertEquals(Color.RED, card.getPixel(card.getWidth() / 2, card.getHeight() / 2));
    }

    @Test
    public void watermarkDrawsTheTextThenRemoveRestoresThePicture() throws IOException {
        open("SingleIdCard", Color.RED);
        // The plain picture is kept so the later assertSame can prove that remove restores this
        // exact Bitmap object, not a redrawn copy.
        Bitmap plain = picture();
        Dialog dialog = watermarkDialog();
        // The dialog is prefilled with "confidential", the same value watermarkText returns to
        // after remove.
        assertEquals("confidential", ((EditText) dialog.findViewById(R.id.editWatermarkDialog)).getText().toString());
        enter(dialog, "SECRET");
        assertFalse(dialog.isShowing());
        assertEquals("SECRET", session.watermarkText);
        assertEquals("Remove watermark", label());
        assertFalse(picture().sameAs(plain));

        view(R.id.addWaterMark).performClick();
        assertSame(plain, picture());
        assertEquals("Add watermark", label());
        assertEquals("confidential", session.watermarkText);
    }

    @Test
    public void anEmptyWatermarkAsksForTextAndChangesNothing() throws IOException {
        open("SingleIdCard", Color.RED);
        Bitmap plain = picture();
        Dialog dialog = watermarkDialog();
        // Whitespace-only text counts as empty: a toast is shown, the dialog stays open, and the
        // picture and label are unchanged.
        enter(dialog, "  ");
        assertEquals("Please enter a watermark", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertSame(plain, picture());
        assertEquals("Add watermark", label());
    }

    @Test
    public void saveWritesTheCardInsertsAnIdScanDocumentAndOpensThePdfScreen() throws IOException {
        open("MultiIdCard", Color.RED, Color.BLUE);
        // The combined card is expected to be written over the back page's file, the front file
        // deleted and the session emptied. The folder sent to the PDF screen is the back file's
        // parent.
        File front = screen.photoFile;
        File back = screen.photoFile2;
        String folder = back.getParentFile().getAbsolutePath();
        view(R.id.ivAccept).performClick();
        assertEquals(folder, arrive(R.id.generatePdfFragment).getString("parentFilePath"));
        assertTrue(session.images.isEmpty());
        assertFalse(front.exists());
        try (InputStream card = new FileInputStream(back)) {
            assertEquals(700, BitmapFactory.decodeStream(card).getHeight());
        }
        // The new row is expected to have type "idScan", the folder path, and the folder's own
        // name as its name.
        try (Cursor rows = database().query("SELECT type, path, name FROM documents_table")) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("idScan", rows.getString(0));
            assertEquals(folder, rows.getString(1));
            assertEquals(back.getParentFile().getName(), rows.getString(2));
        }
    }

    @Test
    public void saveUpdatesTheDocumentTheFolderAlreadyHas() throws IOException {
        open("SingleIdCard", Color.RED);
        String folder = screen.photoFile2.getParentFile().getAbsolutePath();
        // A row already holding this folder is expected to be updated: its name stays "Card", its
        // type becomes "idScan", its date goes from 4 to 5, and no second row is added.
        database().execSQL("INSERT INTO documents_table (name, type, path, size, date) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"Card", "", folder, "1 KB", 4});
        view(R.id.ivAccept).performClick();
        arrive(R.id.generatePdfFragment);
        try (Cursor rows = database().query("SELECT name, type, date FROM documents_table")) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("Card", rows.getString(0));
            assertEquals("idScan", rows.getString(1));
            assertEquals(5, rows.getInt(2));
        }
    }

    @Test
    public void retakeEditAndBackOpenTheirScreens() throws IOException {
        open("MultiIdCard", Color.RED, Color.BLUE);
        // The retake target is the session's first page, at position 0.
        File front = session.images.get(0).file;
        view(R.id.retake).performClick();
        Bundle camera = arrive(R.id.cameraFragment);
        assertEquals("retakeImage", camera.getString("actionKey"));
        assertEquals(front.getAbsolutePath(), camera.getString("imageFilePath"));
        assertEquals(0, camera.getInt("imagePosition"));

        // Popping returns to the ID-card screen; the next tap waits for isReady and a view because
        // the screen's view is rebuilt on return.
        NavControllerProvider.findNavController(activity).popBackStack();
        assertTrue(AppRun.runUntil(() -> screen.isReady && screen.getView() != null, 2000));
        view(R.id.edit).performClick();
        assertEquals("editImage", arrive(R.id.editFragment).getString("actionKey"));

        NavControllerProvider.findNavController(activity).popBackStack();
        assertTrue(AppRun.runUntil(() -> screen.isReady && screen.getView() != null, 2000));
        view(R.id.backButton).performClick();
        // Back is expected to reopen the document screen with the same imageMode.
        assertEquals("MultiIdCard", arrive(R.id.documentFragment).getString("imageMode"));
    }
}
