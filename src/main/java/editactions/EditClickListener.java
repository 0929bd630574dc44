package editactions;

import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit.EditFragment;

/**
 * The edit screen's buttons, by the kind EditFragment wires: 0 back, 1 original, 2 auto, 3 magic,
 * 4 sparkle (black and white), 5 perfect, 6 rotate left, 7 rotate right, 8 crop, 9 save. Back and
 * save go through the interstitial first; the others run at once. All but back wait while the
 * screen is not ready, and then hold further taps for a moment.
 */
public final class EditClickListener implements View.OnClickListener {
    private static final String[] ACTIONS = {"backBtn", "filterOriginal", "filterAuto", "filterMagic",
            "filterSparkle", "filterPerfect", "rotateImageLeft", "rotateImage", "crop", "saveImage"};

    private final EditFragment fragment;
    private final int kind;

    public EditClickListener(EditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.startEditing(ACTIONS[0]);
            return;
        }
        if (!fragment.ready) {
            return;
        }
        fragment.scheduleDismissLoading();
        if (kind == 9) {
            fragment.startEditing(ACTIONS[9]);
        } else {
            fragment.handleAction(ACTIONS[kind]);
        }
    }
}
