/*
 * Coroutine body that shows a short toast with the file_empty string, using the dashboard
 * fragment's activity as its context. It has no navigation or visibility checks, so the toast
 * appears on every run as long as the activity field is set.
 */
package app.dashboard;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.widget.Toast;

public final class EmptyFileToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment fragment;

    public EmptyFileToast(DashboardFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override 
    public final Continuation create(Object value, Continuation completion) {
        return new EmptyFileToast(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EmptyFileToast) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // There is no surrounding try here, so a null activity lets the
        // UninitializedPropertyAccessException escape to whatever runs the coroutine.
        Activity activity = this.fragment.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Toast needs a thread with a Looper, so this body must be run on such a thread, for
        // example the main thread.
        Toast.makeText(activity, R.string.file_empty, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
