/*
 * Takes each ad event delivered as a LiveData value and copies its Boolean content onto the
 * ID-card fragment's isReady flag.
 */
package observers;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;

import events.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The ID-card screen's ad-event observer (kind 8): the event's value says whether taps are taken. */
public final class ResultObserver implements Function1<Object, Unit> {

    private final IdCardFragment fragment;

    public ResultObserver(IdCardFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object value) {
        Boolean ready = ((Event<Boolean>) value).getContent();
        // A null content leaves isReady as it was.
        if (ready != null) {
            fragment.isReady = ready;
        }
        return Unit.INSTANCE;
    }
}
