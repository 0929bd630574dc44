package observers;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit.EditFragment;

import events.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Ad events of the document screen (kind 6): the event's value says whether taps are taken. */
/* Kind 7: the same for the edit screen. */
public final class ImageObserver implements Function1<Object, Unit> {
    private final Object target;
    private final int kind;

    public ImageObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        Boolean ready = (Boolean) ((Event) value).getContent();
        if (kind == 6 && ready != null) {
            ((DocumentFragment) target).clickEnabled = ready;
        } else if (kind == 7 && ready != null) {
            ((EditFragment) target).ready = ready;
        }
        return Unit.INSTANCE;
    }
}
