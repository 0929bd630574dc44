/*
 * Ends the splash screen when a true ad event arrives. This happens only for the observer built
 * with kind 13, and only then is the untyped target cast.
 */
package callbacks;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

import events.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The splash screen's ad-event observer (kind 13): a finished ad moves on from the splash. */
public final class SplashAdObserver implements Function1<Object, Unit> {

    private final Object target;
    private final int kind;

    public SplashAdObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // The kind is checked first, so for any other kind the event's content is never read.
        if (kind == 13 && Boolean.TRUE.equals(((Event<Boolean>) value).getContentIfNotHandled())) {
            ((SplashFragment) target).proceedToNextScreen();
        }
        return Unit.INSTANCE;
    }
}
