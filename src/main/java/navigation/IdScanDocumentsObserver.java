package navigation;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;

import java.util.List;

import app.idcard.tasks.IncrementIdScanTask;
import app.idcard.tasks.LoadIdScanTask;
import app.model.PdfDocument;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The saved documents seen by the ID-card screen after a save (kind 7): the document of the
 * picture's folder is updated, or a new one is inserted when the folder has none. It acts on the
 * first list only (the list changes again with the update it makes), as SavePdfAndNavigateCoroutine
 * later drops the screen's observers.
 */
public final class IdScanDocumentsObserver implements Function1<Object, Unit> {
    private final IdCardFragment fragment;
    private final String path;

    public IdScanDocumentsObserver(int kind, IdCardFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public Unit invoke(Object value) {
        fragment.viewModel.fileList.removeObservers(fragment.getViewLifecycleOwner());
        for (PdfDocument document : (List<PdfDocument>) value) {
            if (path.equals(document.path)) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new IncrementIdScanTask(fragment, document, "idScan", null));
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadIdScanTask(fragment, path, null));
        return Unit.INSTANCE;
    }
}
