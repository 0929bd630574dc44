/*
 * Receives ad events as a Kotlin Function1. Only for kind 9, it casts the target to
 * LocalizationFragment and saves the language once the event's content is true; any other kind
 * just returns Unit.
 */
package actions;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.localization.LocalizationFragment;

import events.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The language screen's ad-event observer (kind 9): a finished ad lets the chosen language be saved. */
public final class LanguageAdObserver implements Function1<Object, Unit> {
    private final Object target;
    private final int kind;

    public LanguageAdObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Boolean.TRUE.equals keeps null content from throwing, as an unboxing check would.
        if (kind == 9 && Boolean.TRUE.equals(((Event<Boolean>) value).getContentIfNotHandled())) {
            ((LocalizationFragment) target).saveLanguageAndProceed();
        }
        return Unit.INSTANCE;
    }
}
