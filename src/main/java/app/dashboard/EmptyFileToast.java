package app.dashboard;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import app.core.Toast2;
import gc.y_2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the empty-file message using the fragment's activity.
 */
public final class EmptyFileToast extends qb.g_2 implements wb.p_2 {
    public final DashboardFragment fragment;

    public EmptyFileToast(DashboardFragment fragment, ob.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override 
    public final ob.e_2 h(Object value, ob.e_2 completion) {
        return new EmptyFileToast(this.fragment, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((EmptyFileToast) h((y_2) scope, (ob.e_2) completion)).m(lb.j_2.a);
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        Activity activity = this.fragment.activity;
        // A null activity throws here, and nothing in this method catches it. The navigators, by
        // contrast, swallow their failures.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Toast2.show(activity, R.string.file_empty, activity, 0);
        return lb.j_2.a;
    }
}
