/*
 * Coroutine body with no result of its own: invoke builds a fresh instance through create,
 * carrying the fragment over, and runs its body right away with Unit as the resume value.
 */
package app.generatepdf;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.widget.Toast;

/**
 * Coroutine block that shows the file_empty message as a toast, using the fragment's activity
 * as context.
 */
public final class ShowEmptyFileToastJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GeneratePdfFragment fragment;

    public ShowEmptyFileToastJob(GeneratePdfFragment generatePdfFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = generatePdfFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowEmptyFileToastJob(this.fragment, continuation2);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowEmptyFileToastJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown instead of showing the toast.
        ResultKt.throwOnFailure(obj);
        Activity activity = this.fragment.activity;
        // The activity has to be set before the job runs; if it is null, an
        // UninitializedPropertyAccessException naming "activity" is thrown and nothing is shown.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Toast.makeText needs a thread with a Looper, so this job has to be launched on the main
        // thread or another Looper thread.
        Toast.makeText(activity, R.string.file_empty, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
