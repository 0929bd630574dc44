/*
 * Filters each delivered list of saved documents by a fixed query and hands the matches to the
 * dashboard adapter.
 */
package screen;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.PdfDocument;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The dashboard search: shows the saved documents whose name contains the query, ignoring case.
 * kind is not read.
 */
public final class DocumentSearchObserver implements Function1 {
    public final DashboardFragment fragment;
    public final String query;

    public DocumentSearchObserver(int kind, DashboardFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public Object invoke(Object value) {
        // Lowercasing both sides with Locale.ROOT gives the same result on any device locale;
        // "Tax" matches "my TAX form", and an empty query matches every named document.
        String wanted = query.toLowerCase(Locale.ROOT);
        List<PdfDocument> found = new ArrayList<>();
        for (PdfDocument document : (List<PdfDocument>) value) {
            // Documents without a name are never shown.
            if (document.name != null && document.name.toLowerCase(Locale.ROOT).contains(wanted)) {
                found.add(document);
            }
        }
        // Matches keep the input order, and a new list is built on every call.
        fragment.dashboardAdapter.submitList(found);
        return Unit.INSTANCE;
    }
}
