/*
 * Consumes one boolean ad event per emission and, when its content is true, chooses by kind which
 * premium screen class to cast the untyped target to, then ends that screen. The kind must match
 * the target's real class, or the cast throws.
 */
package callbacks;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium.NewPremiumFragmentTrial;

import events.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The premium screens' ad-event observers (11 weekly, 12 trial): a finished ad leaves the screen. */
public final class PremiumAdObserver implements Function1<Object, Unit> {

    private final Object target;
    private final int kind;

    public PremiumAdObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Boolean.TRUE.equals treats null and false content alike, so nothing happens for either.
        if (Boolean.TRUE.equals(((Event<Boolean>) value).getContentIfNotHandled())) {
            // Any kind other than 11 or 12 ends no screen.
            if (kind == 11) {
                ((NewPremiumFragment) target).finishWithResult();
            } else if (kind == 12) {
                ((NewPremiumFragmentTrial) target).finishWithResult();
            }
        }
        return Unit.INSTANCE;
    }
}
