package documentactions;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;
import kotlin.coroutines.Continuation;


/**
 * Opens the camera to take the page at the document screen's current position again.
 */
public final class RetakeImageCoroutine extends EditImageCoroutine {

    public RetakeImageCoroutine(DocumentFragment documentFragment, Continuation continuation) {
        super(documentFragment, "retakeImage", R.id.action_documentFragment_to_cameraFragment, continuation);
    }
}
