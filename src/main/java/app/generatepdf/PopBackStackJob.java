/*
 * Coroutine body that pops the navigation back stack from the PDF generation screen, guarded so it
 * acts only while that screen is the current destination and the fragment is visible. It follows
 * the same create-then-invokeSuspend pattern as the other jobs here: create copies the fragment
 * reference into a fresh instance and invoke runs it with Unit. Errors raised while popping are
 * printed rather than rethrown.
 */
package app.generatepdf;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;

import androidx.navigation.NavDestination;
import navhost.NavControllerProvider;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.fragment.NavHostFragment;

public final class PopBackStackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GeneratePdfFragment fragment;

    public PopBackStackJob(GeneratePdfFragment generatePdfFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = generatePdfFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new PopBackStackJob(this.fragment, continuation2);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PopBackStackJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // Without this check a job that runs late, after navigation has already moved on, would
        // pop whatever screen is then on top.
        if (destination != null && destination.getId() == R.id.generatePdfFragment && this.fragment.isVisible()) {
            try {
                Activity activity = this.fragment.activity;
                if (activity != null) {
                    // The nav controller is looked up through the activity rather than the
                    // fragment, and the boolean that popBackStack returns is not used.
                    NavControllerProvider.findNavController(activity).popBackStack();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
