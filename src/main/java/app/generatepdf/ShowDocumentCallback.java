/*
 * Observer callback for the PDF generation screen whose action code picks one of two inputs. Code
 * 0 takes an Event and, when its content is true, repeats the fragment's lastAction through
 * handleAction. Any other code takes the list of saved documents, finds the one whose path equals
 * parentFilePath, shows its name in the toolbar and rebuilds the view model's imageItems from the
 * .jpg files in that document's folder, then refreshes the grid adapter.
 */
package app.generatepdf;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;

import pdfbinding.GeneratePdfBinding;
import app.model.PdfDocument;
import kotlin.jvm.functions.Function1;
import app.model.ImageItem;
import kotlin.ranges.IntRange;
import app.pdflist.PdfListAdapter;
import events.Event;
import sorting.SortComparator;
import kotlin.text.StringsKt;
import layoutbinding.AdLoadingBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDocumentCallback implements Function1 {

    /**
     * 0 selects the event branch; every other value treats the input as a document list.
     */
    public final int action;
    public final GeneratePdfFragment fragment;

    public ShowDocumentCallback(GeneratePdfFragment generatePdfFragment, int action) {
        this.action = action;
        this.fragment = generatePdfFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int action = this.action;
        GeneratePdfFragment generatePdfFragment = this.fragment;
        switch (action) {
            case 0:
                Boolean bool = (Boolean) ((Event) obj).getContentIfNotHandled();
                // Only a non-null true content repeats the action; false or null content does
                // nothing.
                if (bool != null && bool.booleanValue()) {
                    generatePdfFragment.handleAction(generatePdfFragment.lastAction);
                }
                return unit;
            default:
                List<PdfDocument> list = (List) obj;
                // A null list throws here rather than being treated as empty.
                Intrinsics.checkNotNull(list);
                // The loop keeps going after a match, and each match clears and rebuilds
                // imageItems, so the last matching document is the one left on screen.
                for (PdfDocument document : list) {
                    // areEqual compares by equals and also treats two null paths as equal.
                    if (Intrinsics.areEqual(document.path, generatePdfFragment.parentFilePath)) {
                        generatePdfFragment.pdfDocument = document;
                        String path = document.path;
                        // The document path is treated as a folder whose files are listed below.
                        generatePdfFragment.file = path != null ? new File(path) : null;
                        File file = generatePdfFragment.file;
                        if (file != null) {
                            String name = file.getName();
                            if (name != null) {
                                // The prefix check is case-sensitive because ignoreCase is false.
                                if (StringsKt.startsWith(name, "Doc-", false)) {
                                    GeneratePdfBinding binding = generatePdfFragment.binding;
                                    AdLoadingBinding adLoading = binding != null ? (AdLoadingBinding) binding.generateToolbar : null;
                                    TextView textView = adLoading != null ? (TextView) adLoading.fileNameText : null;
                                    if (textView != null) {
                                        // IntRange(0, 12) is inclusive, so the first 13 characters
                                        // are shown, for example "Doc-" plus nine more; a name
                                        // shorter than 13 characters makes substring throw.
                                        textView.setText(StringsKt.substring(name, new IntRange(0, 12)));
                                    }
                                } else {
                                    GeneratePdfBinding binding = generatePdfFragment.binding;
                                    AdLoadingBinding adLoading = binding != null ? (AdLoadingBinding) binding.generateToolbar : null;
                                    TextView textView = adLoading != null ? (TextView) adLoading.fileNameText : null;
                                    if (textView != null) {
                                        textView.setText(name);
                                    }
                                }
                            }
                        }
                        String tag = generatePdfFragment.TAG;
                        Log.d(tag, "showDocument: " + generatePdfFragment.pdfDocument);
                        if (generatePdfFragment.pdfDocument != null) {
                            Log.d(tag, "showDocument: " + generatePdfFragment.pdfDocument);
                            PdfDocument current = generatePdfFragment.pdfDocument;
                            String docName;
                            // The title taken from the file name is now replaced by the document's
                            // own name, cut to 13 characters by the same rule when it starts with
                            // "Doc-"; a null name leaves the text empty.
                            if (current == null || (docName = current.name) == null || !StringsKt.startsWith(docName, "Doc-", false)) {
                                GeneratePdfBinding binding = generatePdfFragment.binding;
                                AdLoadingBinding adLoading = binding != null ? (AdLoadingBinding) binding.generateToolbar : null;
                                TextView textView = adLoading != null ? (TextView) adLoading.fileNameText : null;
                                if (textView != null) {
                                    PdfDocument latest = generatePdfFragment.pdfDocument;
                                    textView.setText(latest != null ? latest.name : null);
                                }
                            } else {
                                GeneratePdfBinding binding = generatePdfFragment.binding;
                                AdLoadingBinding adLoading = binding != null ? (AdLoadingBinding) binding.generateToolbar : null;
                                TextView textView = adLoading != null ? (TextView) adLoading.fileNameText : null;
                                if (textView != null) {
                                    PdfDocument latest = generatePdfFragment.pdfDocument;
                                    String latestName = latest != null ? latest.name : null;
                                    Intrinsics.checkNotNull(latestName);
                                    textView.setText(StringsKt.substring(latestName, new IntRange(0, 12)));
                                }
                            }
                            // Cleared first so pages from any earlier document do not remain in
                            // the list.
                            generatePdfFragment.getPdfViewModel().imageItems.clear();
                            File folder = generatePdfFragment.file;
                            if (folder != null && folder.exists()) {
                                File folderAgain = generatePdfFragment.file;
                                // listFiles returns null when the path is not a readable
                                // directory, which skips the page loop.
                                File[] files = folderAgain != null ? folderAgain.listFiles() : null;
                                if (files != null && files.length > 1) {
                                    // The sort sets the page order, and so the numbers given
                                    // below.
                                    SortComparator comparator = new SortComparator(6);
                                    if (files.length > 1) {
                                        Arrays.sort(files, comparator);
                                    }
                                }
                                if (files != null) {
                                    int length = files.length;
                                    int index = 0;
                                    int pageNumber = 1;
                                    while (index < length) {
                                        File pageFile = files[index];
                                        String pageFileText = pageFile.toString();
                                        Intrinsics.checkNotNullExpressionValue(pageFileText, "toString(...)");
                                        // Files not ending in ".jpg" are skipped without using up
                                        // a page number: a.jpg, notes.txt, b.jpg become pages 01
                                        // and 02.
                                        if (pageFileText.endsWith(".jpg")) {
                                            StringBuilder sb = new StringBuilder();
                                            // Pads numbers below 10 to two digits: 1 gives "01", 9
                                            // gives "09", 10 gives "10" and 120 gives "120".
                                            sb.append(pageNumber < 10 ? "0" : "");
                                            sb.append(pageNumber);
                                            String label = sb.toString();
                                            ArrayList imageItems = generatePdfFragment.getPdfViewModel().imageItems;
                                            String absolutePath = pageFile.getAbsolutePath();
                                            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                            imageItems.add(new ImageItem(label, absolutePath));
                                            pageNumber++;
                                            Log.d(tag, "showDocument: " + pageFile.getAbsolutePath());
                                        }
                                        index++;
                                    }
                                }
                            }
                            // Read back from the fragment field, so the ADD decision uses the
                            // document just matched.
                            PdfDocument shownDocument = generatePdfFragment.pdfDocument;
                            // Every document except one of type "idScan" gets a trailing "ADD"
                            // item after its pages.
                            if (!Intrinsics.areEqual("idScan", shownDocument != null ? shownDocument.type : null)) {
                                generatePdfFragment.getPdfViewModel().imageItems.add(new ImageItem("ADD", ""));
                            }
                            PdfListAdapter adapter = generatePdfFragment.imageAdapter;
                            if (adapter == null) {
                                // The adapter must be set up before this callback runs; otherwise
                                // an UninitializedPropertyAccessException ends the callback before
                                // the grid is refreshed.
                                Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                                throw null;
                            }
                            // A full refresh, so every cell is rebound against the rebuilt list.
                            adapter.notifyDataSetChanged();
                            continue;
                        } else {
                            Activity activity = generatePdfFragment.activity;
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            Toast.makeText(activity, "No document found in memory", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return unit;
        }
    }
}
