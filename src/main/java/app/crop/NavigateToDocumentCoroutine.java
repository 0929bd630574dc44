/*
 * Moves from the crop screen to the document screen, passing on the crop fragment's imageMode and
 * imagePosition arguments. It navigates only while the current destination is still cropFragment
 * and the fragment is visible. Any exception from navigation is printed and swallowed, leaving the
 * user on the crop screen.
 */
package app.crop;

import android.app.Activity;
import android.os.Bundle;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.CropFragment;

import kotlin.Pair;
import androidx.navigation.NavDestination;
import navhost.NavControllerProvider;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigateToDocumentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropFragment fragment;

    public NavigateToDocumentCoroutine(CropFragment cropFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cropFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        NavigateToDocumentCoroutine navigateToDocumentCoroutine = (NavigateToDocumentCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        navigateToDocumentCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Pair[] pairs = new Pair[2];
        Bundle arguments = this.fragment.getArguments();
        // imageMode is copied as whatever object the arguments hold, or null when there are no
        // arguments.
        Object imageMode = arguments != null ? arguments.get("imageMode") : null;
        pairs[0] = new Pair("imageMode", imageMode);
        Bundle positionArgs = this.fragment.getArguments();
        // getInt returns 0 when imagePosition is missing, and with no arguments at all the pair
        // carries null. For example, arguments {imageMode: m, imagePosition: 3} yield the bundle
        // {imageMode: m, imagePosition: 3}, while {imageMode: m} yields imagePosition 0.
        Integer position = positionArgs != null ? new Integer(positionArgs.getInt("imagePosition")) : null;
        pairs[1] = new Pair("imagePosition", position);
        Bundle bundle = BundleKt.bundleOf(pairs);
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // The guard skips navigation once the current destination is no longer cropFragment, where
        // the crop-to-document action does not start from, or when the fragment is not visible.
        if (destination != null && destination.getId() == R.id.cropFragment && this.fragment.isVisible()) {
            try {
                Activity activity = this.fragment.activity;
                if (activity != null) {
                    // The navigation uses the controller found from the activity through
                    // NavControllerProvider, not the fragment's own controller used in the guard.
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_cropFragment_to_documentFragment, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            } catch (IllegalArgumentException e) {
                // Failures from navigate are only logged; the coroutine still completes with Unit.
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NavigateToDocumentCoroutine(this.fragment, continuation);
    }
}
