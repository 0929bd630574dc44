package languageactions;

import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.localization.LocalizationFragment;

/** The language screen's apply buttons (0 top, 1 middle, 2 bottom): each one applies the choice. */
public final class ApplyButtonClickListener implements View.OnClickListener {
    public final LocalizationFragment fragment;
    public final int kind;

    public ApplyButtonClickListener(LocalizationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.showInterstitialOrProceed();
    }
}
