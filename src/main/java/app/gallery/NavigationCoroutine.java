/*
 * Moves from the gallery screen to the next screen based on the fragment's arguments. Each route
 * builds a Bundle carrying imagePosition and imageMode, plus parentFilePath on the camera route,
 * and navigates through the host activity's NavController. A route navigates only while the
 * fragment's own NavController is still at galleryFragment and the fragment is visible, so a
 * repeated or late run does nothing. Exceptions thrown inside the navigate blocks are printed and
 * swallowed. The body never suspends, so invoke runs it to the end in one call.
 */
package app.gallery;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;

import androidx.navigation.NavDestination;

import java.io.File;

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

public final class NavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of arguments, hostActivity, outputDirectory and logTag. Each lookup re-reads the
     * fragment rather than caching a value.
     */
    public final GalleryFragment fragment;

    /**
     * ClearAdapterCoroutine and ClearAdapterAndReloadCoroutine build this with a null continuation
     * and hand it to launchWhenStarted.
     */
    public NavigationCoroutine(GalleryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is ignored, and each copy shares only the fragment with this
        // instance.
        return new NavigationCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casting throws ClassCastException unless scope is a CoroutineScope.
        NavigationCoroutine coroutine = (NavigationCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Whatever ResultKt.throwOnFailure does with the resumed value happens before any argument lookups.
        ResultKt.throwOnFailure(result);
        GalleryFragment fragment = this.fragment;
        // getArguments can return null, and every lookup below guards for it, so a null bundle
        // makes every key read as null. Example: with no arguments none of the four comparisons
        // match, so the camera route runs with imagePosition null.
        BaseBundle arguments = fragment.getArguments();
        // Each nested test continues only when its Intrinsics.areEqual check is false. A true result for
        // retakeImage, SingleDoc or SingleIdCard drops to the documentFragment route at the end.
        // MultiIdCard takes its own documentFragment route. Every other mode goes to
        // cameraFragment.
        if (!Intrinsics.areEqual(arguments != null ? arguments.get("actionKey") : null, "retakeImage")) {
            BaseBundle arguments1 = fragment.getArguments();
            if (!Intrinsics.areEqual(arguments1 != null ? arguments1.get("imageMode") : null, "SingleDoc")) {
                BaseBundle arguments2 = fragment.getArguments();
                if (!Intrinsics.areEqual(arguments2 != null ? arguments2.get("imageMode") : null, "SingleIdCard")) {
                    BaseBundle arguments3 = fragment.getArguments();
                    if (Intrinsics.areEqual(arguments3 != null ? arguments3.get("imageMode") : null, "MultiIdCard")) {
                        Pair[] pairs = new Pair[2];
                        BaseBundle arguments4 = fragment.getArguments();
                        Integer integer;
                        if (arguments4 != null) {
                            // getInt returns 0 when the key is absent, so a bundle without
                            // imagePosition passes 0, while a missing bundle passes null.
                            int position = arguments4.getInt("imagePosition");
                            integer = new Integer(position);
                        } else {
                            integer = null;
                        }
                        pairs[0] = new Pair("imagePosition", integer);
                        BaseBundle arguments5 = fragment.getArguments();
                        Object mode = arguments5 != null ? arguments5.get("imageMode") : null;
                        pairs[1] = new Pair("imageMode", mode);
                        // MultiIdCard builds the same two keys as the shared route at the end, but
                        // it returns on its own and skips the log line.
                        Bundle bundle = BundleKt.bundleOf(pairs);
                        // This check uses the fragment's NavController, while navigate below uses
                        // the one found from hostActivity.
                        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                        if (destination != null && destination.getId() == R.id.galleryFragment && fragment.isVisible()) {
                            // An unset hostActivity throws UninitializedPropertyAccessException
                            // inside the try, so the final catch prints it like any navigate
                            // failure.
                            try {
                                Activity activity = fragment.hostActivity;
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                NavControllerProvider.findNavController(activity).navigate(R.id.action_galleryFragment_to_documentFragment, bundle);
                            } catch (IllegalArgumentException ex) {
                                ex.printStackTrace();
                            } catch (IllegalStateException ex) {
                                ex.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Returning here keeps MultiIdCard from also reaching the shared route
                        // below.
                        return Unit.INSTANCE;
                    }
                    StringBuilder builder = new StringBuilder("navigateToDocument: ");
                    BaseBundle arguments4 = fragment.getArguments();
                    // StringBuilder prints a null mode as text, so with no arguments the message
                    // is "navigateToDocument: null".
                    String message = builder.append(arguments4 != null ? arguments4.get("imageMode") : null).toString();
                    Log.d(fragment.logTag, message);
                    Pair[] pairs = new Pair[3];
                    BaseBundle arguments5 = fragment.getArguments();
                    Integer integer;
                    if (arguments5 != null) {
                        int position = arguments5.getInt("imagePosition");
                        integer = new Integer(position);
                    } else {
                        integer = null;
                    }
                    pairs[0] = new Pair("imagePosition", integer);
                    // This check sits outside the try, so an unset outputDirectory throws out of
                    // invokeSuspend instead of being printed.
                    File directory = fragment.outputDirectory;
                    if (directory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                        throw null;
                    }
                    // Only the directory's absolute path goes into the bundle, not the File
                    // itself.
                    String parentPath = directory.getAbsolutePath().toString();
                    pairs[1] = new Pair("parentFilePath", parentPath);
                    BaseBundle arguments6 = fragment.getArguments();
                    Object mode = arguments6 != null ? arguments6.get("imageMode") : null;
                    pairs[2] = new Pair("imageMode", mode);
                    Bundle bundle = BundleKt.bundleOf(pairs);
                    NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    // This is the same guard as the other routes. If the current destination has
                    // moved on or the fragment is hidden, nothing navigates and Unit is still
                    // returned.
                    if (destination != null && destination.getId() == R.id.galleryFragment && fragment.isVisible()) {
                        try {
                            Activity activity = fragment.hostActivity;
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // Any failure here, including an action the current NavController does
                            // not know, is caught below and only printed.
                            NavControllerProvider.findNavController(activity).navigate(R.id.action_galleryFragment_to_cameraFragment, bundle);
                        } catch (IllegalArgumentException ex) {
                            ex.printStackTrace();
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        // Shared route for retakeImage, SingleDoc and SingleIdCard. A retakeImage actionKey lands
        // here whatever imageMode holds.
        Pair[] pairs = new Pair[2];
        BaseBundle arguments1 = fragment.getArguments();
        Integer integer;
        if (arguments1 != null) {
            int position = arguments1.getInt("imagePosition");
            integer = new Integer(position);
        } else {
            integer = null;
        }
        // Example: arguments with actionKey retakeImage and no imagePosition give imagePosition 0,
        // and imageMode is whatever is stored, possibly null.
        pairs[0] = new Pair("imagePosition", integer);
        BaseBundle arguments2 = fragment.getArguments();
        Object mode = arguments2 != null ? arguments2.get("imageMode") : null;
        pairs[1] = new Pair("imageMode", mode);
        Bundle bundle = BundleKt.bundleOf(pairs);
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // When this guard fails the method returns Unit without navigating, and nothing retries.
        if (destination != null && destination.getId() == R.id.galleryFragment && fragment.isVisible()) {
            try {
                Activity activity = fragment.hostActivity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                NavControllerProvider.findNavController(activity).navigate(R.id.action_galleryFragment_to_documentFragment, bundle);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
