/*
 * Coroutine body that moves from the PDF generation screen to the dashboard, but only while that
 * screen is still the current navigation destination and the fragment is visible. create carries
 * the fragment into a new instance and invoke runs that instance's body at once with Unit as the
 * resume value. Errors raised inside the try block are printed and swallowed, so a failed
 * navigation does not fail the job.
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

public final class NavigateToDashboardJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GeneratePdfFragment fragment;

    public NavigateToDashboardJob(GeneratePdfFragment generatePdfFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = generatePdfFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new NavigateToDashboardJob(this.fragment, continuation2);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToDashboardJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // Runs only while generatePdfFragment is the current destination and the fragment is
        // visible, so a job that runs after the user has already left does nothing.
        if (destination != null && destination.getId() == R.id.generatePdfFragment && this.fragment.isVisible()) {
            try {
                Activity activity = this.fragment.activity;
                if (activity != null) {
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_generatePdfFragment_to_dashboardFragment, null);
                } else {
                    // A missing activity raises an exception that the catch-all below prints, so
                    // this path also ends without navigating.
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
