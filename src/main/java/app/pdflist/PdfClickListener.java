/*
 * Handles taps in the PDF page list, either forwarding them to GeneratePdfFragment or removing a
 * page. One class serves all three uses, told apart by kind, with data holding the adapter for
 * kinds 0 and 1 and the fragment otherwise. For row taps it stores position in the fragment's
 * selectedPosition before calling handleAction, so the fragment learns which row was tapped from
 * that field. For removal it deletes the page's image file, then either updates the stored
 * document or deletes it and leaves the screen when no pages remain.
 */
package app.pdflist;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;

import app.util.LogHelper;
import app.model.PdfDocument;
import app.model.ImageItem;
import tasks.DelayedNavigationTask;
import app.viewmodel.DocumentViewModel;
import app.viewmodel.PdfDeleteCoroutine;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PdfClickListener implements View.OnClickListener {
    // 0: open the item, 1: open the item menu, otherwise: delete the selected page
    public final int kind;
    /**
     * Cast according to kind in onClick; passing the wrong object for a kind ends in
     * ClassCastException.
     */
    public final Object data;
    /**
     * Position captured when the listener was built; in the removal case it indexes
     * imageAdapter.items.
     */
    public final int position;

    public PdfClickListener(int position, int kind, Object data) {
        this.kind = kind;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object data = this.data;
        switch (kind) {
            case 0: {
                PdfListAdapter adapter = (PdfListAdapter) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The adapter's listener must be a GeneratePdfFragment or this cast throws.
                GeneratePdfFragment fragment = (GeneratePdfFragment) adapter.listener;
                // Set before handleAction so the action can read which row was chosen.
                fragment.selectedPosition = position;
                fragment.handleAction("openImage");
                return;
            }
            case 1: {
                PdfListAdapter adapter = (PdfListAdapter) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                GeneratePdfFragment fragment = (GeneratePdfFragment) adapter.listener;
                fragment.selectedPosition = position;
                fragment.handleAction("onMenuClick");
                return;
            }
            default: {
                GeneratePdfFragment fragment = (GeneratePdfFragment) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // taps are ignored until the delayed task enables clicks again
                if (fragment.canProceed) {
                    // Cleared before any work, then a DelayedNavigationTask with code 5 is queued
                    // on the main looper to run after fragment.delayMillis milliseconds.
                    fragment.canProceed = false;
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedNavigationTask(fragment, 5), fragment.delayMillis);
                    // The file to remove comes from the image adapter's item at position, not from
                    // this listener's data.
                    File file = new File(((ImageItem) fragment.imageAdapter.items.get(position)).path);
                    String message = "showDialogDelete: " + fragment.imageAdapter.items.size();
                    String logTag = fragment.TAG;
                    Log.d(logTag, LogHelper.logAndBuild(logTag, message, "showDialogDelete: ").append(fragment.imageAdapter.items).toString());
                    file.delete();
                    // With no current document, only the file deletion and the dialog dismissal
                    // take place.
                    PdfDocument current = fragment.pdfDocument;
                    if (current != null) {
                        int id = current.id;
                        String name = current.name;
                        Intrinsics.checkNotNull(current);
                        String type = current.type;
                        current = fragment.pdfDocument;
                        Intrinsics.checkNotNull(current);
                        String path = current.path;
                        current = fragment.pdfDocument;
                        Intrinsics.checkNotNull(current);
                        String size = current.size;
                        current = fragment.pdfDocument;
                        Intrinsics.checkNotNull(current);
                        // Example: a document whose date is 3 yields a copy carrying 2; id, name,
                        // type, path and size are copied unchanged.
                        int pageCount = current.date - 1;
                        // copy of the document with one page less
                        PdfDocument updated = new PdfDocument(id, name, type, path, size, pageCount);
                        current = fragment.pdfDocument;
                        Intrinsics.checkNotNull(current);
                        // When the decremented value reaches 0 the whole document is removed:
                        // deletion runs on the IO dispatcher in the view model's scope, and
                        // handleBackPress is called without waiting for it.
                        if (current.date - 1 == 0) {
                            DocumentViewModel viewModel = fragment.pdfViewModel;
                            if (viewModel == null) {
                                // An unset pdfViewModel ends here with Kotlin's
                                // uninitialized-property exception; the throw null after it is
                                // never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            current = fragment.pdfDocument;
                            Intrinsics.checkNotNull(current);
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PdfDeleteCoroutine(viewModel, current, null));
                            fragment.handleBackPress();
                        } else {
                            DocumentViewModel viewModel = fragment.pdfViewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // Otherwise the copy with the smaller value replaces the stored
                            // document through the view model.
                            viewModel.update(updated);
                        }
                    }
                    // Dismissed whenever the tap was accepted, including when no document was set.
                    Dialog dialog = fragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
            }
        }
    }
}
