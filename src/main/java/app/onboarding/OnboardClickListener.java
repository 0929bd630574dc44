/*
 * Routes a click from the onboarding slider to the fragment as a named button event chosen by the
 * action code. Action 0 reports "btnNext", and every other action reports "btnSkip".
 */
package app.onboarding;

import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.onboardSlider.OnBoardSliderFragment;
import kotlin.jvm.internal.Intrinsics;


public final class OnboardClickListener implements View.OnClickListener {
    public final int action;
    public final OnBoardSliderFragment fragment;

    public OnboardClickListener(OnBoardSliderFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        OnBoardSliderFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Throws if the fragment reference is null before the event is reported.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onSliderButtonClick("btnNext");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onSliderButtonClick("btnSkip");
                return;
            // Codes other than 0 and 1 fall back to the skip event, the same as code 1.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onSliderButtonClick("btnSkip");
                return;
        }
    }
}
