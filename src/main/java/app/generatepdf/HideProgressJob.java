/*
 * Coroutine body that re-enables the fragment's canProceed flag and hides its progress bar. invoke
 * builds a fresh instance bound to the same fragment through create, then runs that instance's
 * body at once with Unit as the resume value.
 */
package app.generatepdf;

import android.view.View;
import android.widget.ProgressBar;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;

import pdfbinding.GeneratePdfBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideProgressJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GeneratePdfFragment fragment;

    public HideProgressJob(GeneratePdfFragment generatePdfFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = generatePdfFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new HideProgressJob(this.fragment, continuation2);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is not stored; create only carries the fragment over to the new
        // instance.
        return ((HideProgressJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure result, before any state or UI is touched.
        ResultKt.throwOnFailure(obj);
        GeneratePdfFragment generatePdfFragment = this.fragment;
        // Reopens the gate that GeneratePdfClickListener closes on its first tap, even when the
        // binding is already null.
        generatePdfFragment.canProceed = true;
        GeneratePdfBinding generatePdfBinding = generatePdfFragment.binding;
        ProgressBar progressBar = generatePdfBinding != null ? generatePdfBinding.progressbar : null;
        if (progressBar != null) {
            // Hidden with GONE, so the bar also gives up its layout space.
            progressBar.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
