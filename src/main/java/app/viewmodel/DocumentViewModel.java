package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.database.DocumentDatabase;

import java.util.List;

import app.model.PdfDocument;
import dao.DocumentDao;

/**
 * The saved documents, kept in Room. Writes block, so callers run them off the main thread (the
 * coroutines that call them run on the IO dispatcher).
 */
public final class DocumentViewModel extends AndroidViewModel {
    public final DocumentDao dao;
    /** Every saved document, updated whenever the table changes. */
    public final LiveData<List<PdfDocument>> fileList;
    /** Set to true when the user opens the document selected on the dashboard. */
    public final MutableLiveData<Boolean> documentOpened = new MutableLiveData<>();

    public DocumentViewModel(Application application) {
        super(application);
        dao = DocumentDatabase.getDatabase(application).getDocumentDao();
        fileList = dao.getAll();
    }

    public void publishScan(PdfDocument document) {
        dao.insert(document);
    }

    public void updateDocument(PdfDocument document) {
        dao.update(document);
    }

    /** Stores the document on Room's query thread, so it may be called from the main thread. */
    public void update(PdfDocument document) {
        DocumentDatabase.getDatabase(getApplication()).getQueryExecutor().execute(() -> dao.update(document));
    }
}
