package app.generatepdf;

import android.view.View;
import android.widget.ProgressBar;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;

import common.UnitValue;
import continuations.Continuation2;
import coroutines.SuspendBlock;
import pdfbinding.GeneratePdfBinding;
import functions.TwoArgFunction;
import runtime.Checks;
import scopes.TaskScope;

/**
 * Coroutine block that ends a busy period. It reopens the canProceed gate that the close click
 * clears, then hides the progress bar.
 */
public final class HideProgressJob extends SuspendBlock implements TwoArgFunction {
    public final GeneratePdfFragment fragment;

    public HideProgressJob(GeneratePdfFragment generatePdfFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = generatePdfFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new HideProgressJob(this.fragment, continuation2);
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((HideProgressJob) create((TaskScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        GeneratePdfFragment generatePdfFragment = this.fragment;
        // The gate reopens even when the binding is already null, so the close button works again
        // after the view is gone.
        generatePdfFragment.canProceed = true;
        GeneratePdfBinding generatePdfBinding = generatePdfFragment.binding;
        ProgressBar progressBar = generatePdfBinding != null ? generatePdfBinding.progressbar : null;
        if (progressBar != null) {
            // Hidden with GONE, so the bar also gives up its layout space.
            progressBar.setVisibility(View.GONE);
        }
        return UnitValue.INSTANCE;
    }
}
