/*
 * A coroutine body that moves from the camera screen to the document screen, building the
 * navigation arguments from the fragment's own arguments. A retake passes on only the image
 * position and mode it was given; any other entry also forwards actionKey and parentFilePath and
 * takes the mode from the fragment's current capture mode. Navigation runs only while the camera
 * destination is current and the fragment is visible, and any exception from it is printed and
 * dropped.
 */
package app.camera;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavDestination;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;

import navhost.NavControllerProvider;
import kotlin.Pair;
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
    public final CameraFragment fragment;

    public NavigateToDocumentCoroutine(CameraFragment cameraFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cameraFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create call builds a fresh instance bound to the same fragment and the new
        // continuation.
        return new NavigateToDocumentCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a fresh instance and runs its body synchronously; the body never
        // suspends, so Unit is returned directly.
        NavigateToDocumentCoroutine coroutine = (NavigateToDocumentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before any navigation is attempted.
        ResultKt.throwOnFailure(obj);
        Bundle arguments = this.fragment.getArguments();
        if (Intrinsics.areEqual(arguments != null ? arguments.getString("actionKey") : null, "retakeImage")) {
            Pair[] pairArr = new Pair[2];
            Bundle arguments2 = this.fragment.getArguments();
            // getInt gives 0 when imagePosition is absent; only missing arguments make the pair
            // null.
            Integer numValueOf = arguments2 != null ? Integer.valueOf(arguments2.getInt("imagePosition")) : null;
            pairArr[0] = new Pair("imagePosition", numValueOf);
            Bundle arguments3 = this.fragment.getArguments();
            String string = arguments3 != null ? arguments3.getString("imageMode") : null;
            pairArr[1] = new Pair("imageMode", string);
            Bundle bundle = BundleKt.bundleOf(pairArr);
            NavDestination currentDestination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            // All three conditions must hold; if the nav controller has moved on or the fragment
            // is hidden, nothing happens and Unit is still returned.
            if (currentDestination != null && currentDestination.getId() == R.id.cameraFragment && this.fragment.isVisible()) {
                try {
                    // An unset activity throws UninitializedPropertyAccessException, which the
                    // generic catch prints.
                    Activity activity = this.fragment.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_cameraFragment_to_documentFragment, bundle);
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                } catch (IllegalStateException e3) {
                    e3.printStackTrace();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
        } else {
            Pair[] pairArr2 = new Pair[4];
            Bundle arguments4 = this.fragment.getArguments();
            Integer numValueOf2 = arguments4 != null ? Integer.valueOf(arguments4.getInt("imagePosition")) : null;
            pairArr2[0] = new Pair("imagePosition", numValueOf2);
            // Unlike the retake branch, the mode comes from the name of the fragment's captureMode
            // enum, not from the incoming arguments.
            String strName = this.fragment.captureMode.name();
            pairArr2[1] = new Pair("imageMode", strName);
            // An ADD from the PDF screen hands its document's folder on, so Save adds to it.
            pairArr2[2] = new Pair("actionKey", arguments4 != null ? arguments4.getString("actionKey") : null);
            // With no arguments, actionKey, parentFilePath and imagePosition all go into the
            // bundle as null values.
            pairArr2[3] = new Pair("parentFilePath", arguments4 != null ? arguments4.getString("parentFilePath") : null);
            Bundle bundle2 = BundleKt.bundleOf(pairArr2);
            NavDestination currentDestination2 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            if (currentDestination2 != null && currentDestination2.getId() == R.id.cameraFragment && this.fragment.isVisible()) {
                try {
                    Activity activity = this.fragment.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_cameraFragment_to_documentFragment, bundle2);
                } catch (IllegalArgumentException e5) {
                    e5.printStackTrace();
                } catch (IllegalStateException e6) {
                    e6.printStackTrace();
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
