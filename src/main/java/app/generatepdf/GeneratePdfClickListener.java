/*
 * Dispatches clicks on the PDF generation screen to one of three behaviours, chosen by the action
 * code given at construction. Code 0 runs a one-shot delayed navigation guarded by the fragment's
 * canProceed flag, code 1 shows a native ad tagged "backBtn", and any other code shows one tagged
 * "savePdf".
 */
package app.generatepdf;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;

import tasks.DelayedNavigationTask;
import kotlin.jvm.internal.Intrinsics;

public final class GeneratePdfClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1, or any other value, which falls to the default case.
     */
    public final int action;
    public final GeneratePdfFragment fragment;

    public GeneratePdfClickListener(GeneratePdfFragment generatePdfFragment, int action) {
        this.action = action;
        this.fragment = generatePdfFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        GeneratePdfFragment generatePdfFragment = this.fragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(generatePdfFragment, "this$0");
                if (generatePdfFragment.canProceed) {
                    // Cleared before posting, so repeated taps schedule only one task and dismiss
                    // the dialog once; HideProgressJob sets it back to true.
                    generatePdfFragment.canProceed = false;
                    // Posted to the main looper, so the task runs on the UI thread after the
                    // fragment's delayMillis.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedNavigationTask(generatePdfFragment, 5), generatePdfFragment.delayMillis);
                    Dialog dialog = generatePdfFragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        break;
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(generatePdfFragment, "this$0");
                generatePdfFragment.showNativeAd("backBtn");
                break;
            default:
                Intrinsics.checkNotNullParameter(generatePdfFragment, "this$0");
                generatePdfFragment.showNativeAd("savePdf");
                break;
        }
    }
}
