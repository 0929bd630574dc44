package app.onboarding;

import androidx.activity.OnBackPressedCallback;

public final class BlockingBackCallback extends OnBackPressedCallback {
    /**
     * Only forwards enabled to the parent. The single override has an empty body.
     */
    public BlockingBackCallback(boolean enabled) {
        super(enabled);
    }

    // Deliberately does nothing when the callback fires.
    @Override
    public final void handleOnBackPressed() {
    }
}
