/*
 * A coroutine body that moves from the camera screen to the gallery screen with five navigation
 * arguments built from the fragment and its incoming arguments. A retake forwards the incoming
 * parent path, image path, action key, position and mode. Otherwise the parent path is the
 * fragment's output directory and the mode its current capture mode. As with the document route,
 * navigation happens only from the visible camera destination, and its exceptions are printed and
 * dropped.
 */
package app.camera;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavDestination;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;

import navhost.NavControllerProvider;

import java.io.File;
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

public final class NavigateToGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraFragment fragment;

    public NavigateToGalleryCoroutine(CameraFragment cameraFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cameraFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance for the same fragment, bound to the given continuation.
        return new NavigateToGalleryCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance; since the body never suspends, invoke returns
        // Unit itself.
        NavigateToGalleryCoroutine coroutine = (NavigateToGalleryCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumed result is rethrown here, before any argument is read.
        ResultKt.throwOnFailure(obj);
        Bundle arguments = this.fragment.getArguments();
        if (Intrinsics.areEqual(arguments != null ? arguments.getString("actionKey") : null, "retakeImage")) {
            Pair[] pairArr = new Pair[5];
            Bundle arguments2 = this.fragment.getArguments();
            // String.valueOf turns a missing value into the text null, so a retake without
            // parentFilePath still sends a non-null string.
            String strValueOf = String.valueOf(arguments2 != null ? arguments2.getString("parentFilePath") : null);
            pairArr[0] = new Pair("parentFilePath", strValueOf);
            Bundle arguments3 = this.fragment.getArguments();
            String strValueOf2 = String.valueOf(arguments3 != null ? arguments3.getString("imageFilePath") : null);
            pairArr[1] = new Pair("imageFilePath", strValueOf2);
            Bundle arguments4 = this.fragment.getArguments();
            String string = arguments4 != null ? arguments4.getString("actionKey") : null;
            pairArr[2] = new Pair("actionKey", string);
            Bundle arguments5 = this.fragment.getArguments();
            // Bundle.getInt returns 0 for an absent imagePosition; the value is null only when
            // there are no arguments at all.
            Integer numValueOf = arguments5 != null ? Integer.valueOf(arguments5.getInt("imagePosition")) : null;
            pairArr[3] = new Pair("imagePosition", numValueOf);
            Bundle arguments6 = this.fragment.getArguments();
            String string2 = arguments6 != null ? arguments6.getString("imageMode") : null;
            pairArr[4] = new Pair("imageMode", string2);
            Bundle bundle = BundleKt.bundleOf(pairArr);
            NavDestination currentDestination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            // Navigation needs the camera destination to be current and the fragment visible;
            // otherwise the coroutine ends without moving.
            if (currentDestination != null && currentDestination.getId() == R.id.cameraFragment && this.fragment.isVisible()) {
                try {
                    // Reading activity before it is set throws
                    // UninitializedPropertyAccessException, which the generic handler below
                    // catches.
                    Activity activity = this.fragment.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_cameraFragment_to_galleryFragment, bundle);
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                } catch (IllegalStateException e3) {
                    e3.printStackTrace();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
        } else {
            CameraFragment cameraFragment = this.fragment;
            Pair[] pairArr2 = new Pair[5];
            File outputDirectory = cameraFragment.outputDirectory;
            // A null outputDirectory throws before navigation; this throw is outside the try, so
            // it escapes the coroutine body.
            if (outputDirectory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                throw null;
            }
            // Here the parent path is the capture folder, not a path passed in, unlike the retake
            // branch.
            String absolutePath = outputDirectory.getAbsolutePath();
            pairArr2[0] = new Pair("parentFilePath", absolutePath);
            Bundle arguments7 = this.fragment.getArguments();
            // As in the retake branch, an absent imageFilePath is sent as the text null rather
            // than as a missing value.
            String strValueOf3 = String.valueOf(arguments7 != null ? arguments7.getString("imageFilePath") : null);
            pairArr2[1] = new Pair("imageFilePath", strValueOf3);
            Bundle arguments8 = this.fragment.getArguments();
            String string3 = arguments8 != null ? arguments8.getString("actionKey") : null;
            pairArr2[2] = new Pair("actionKey", string3);
            Bundle arguments9 = this.fragment.getArguments();
            Integer numValueOf2 = arguments9 != null ? Integer.valueOf(arguments9.getInt("imagePosition")) : null;
            pairArr2[3] = new Pair("imagePosition", numValueOf2);
            // name() gives the enum constant's name, so the receiver gets the mode as text.
            String strName = cameraFragment.captureMode.name();
            pairArr2[4] = new Pair("imageMode", strName);
            Bundle bundle2 = BundleKt.bundleOf(pairArr2);
            NavDestination currentDestination2 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            if (currentDestination2 != null && currentDestination2.getId() == R.id.cameraFragment && this.fragment.isVisible()) {
                try {
                    Activity activity = this.fragment.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_cameraFragment_to_galleryFragment, bundle2);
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
