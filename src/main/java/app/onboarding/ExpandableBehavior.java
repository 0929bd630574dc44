package app.onboarding;

import b.s_2;

public final class ExpandableBehavior extends s_2 {
    /**
     * Only forwards enabled to the parent. The single override has an empty body.
     */
    public ExpandableBehavior(boolean enabled) {
        super(enabled);
    }

    // Deliberately does nothing when the callback fires.
    @Override
    public final void a() {
    }
}
