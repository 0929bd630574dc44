/*
 * Builds the navigation arguments for cropping the page shown in DocumentFragment, then opens the
 * crop screen. invoke makes a fresh copy through create and runs invokeSuspend at once. The body
 * never suspends, so it finishes in one pass and returns Unit. The page is looked up by the
 * fragment's currentPosition in the view model's image list. Nothing happens when that index has
 * no item or the item has no file.
 */
package app.document;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;

import androidx.core.os.BundleKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import model.ImageItem;
import navhost.NavControllerProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.io.File;
import java.util.ArrayList;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CropImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentFragment fragment;

    public CropImageCoroutine(DocumentFragment documentFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = documentFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CropImageCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new instance bound to the given continuation, so no instance is
        // reused across runs.
        CropImageCoroutine cropImageCoroutine = (CropImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cropImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        DocumentFragment documentFragment = this.fragment;
        ArrayList images = documentFragment.getImageViewModel().images;
        // getOrNull returns null instead of throwing when currentPosition is negative or past the
        // end, for example position 3 in a two-item list.
        ImageItem imageItem = (ImageItem) CollectionsKt.getOrNull(images, documentFragment.currentPosition);
        if (imageItem != null) {
            final File file = imageItem.file;
            if (file != null) {
                Pair[] keyMap = new Pair[5];
                File parentFile = file.getParentFile();
                // String.valueOf turns a missing parent into the text "null" rather than a null
                // value, so this key always holds a String.
                keyMap[0] = new Pair("parentFilePath", String.valueOf(parentFile != null ? parentFile.getAbsolutePath() : null));
                keyMap[1] = new Pair("imageFilePath", file.getAbsolutePath());
                keyMap[2] = new Pair("actionKey", "cropImage");
                Bundle arguments = documentFragment.getArguments();
                // imageMode is copied unchanged from the fragment's own arguments, or is null when
                // the fragment has no arguments.
                keyMap[3] = new Pair("imageMode", arguments != null ? arguments.get("imageMode") : null);
                final int position = documentFragment.currentPosition;
                keyMap[4] = new Pair("imagePosition", new Integer(position));
                Bundle hashBundle = BundleKt.bundleOf(keyMap);
                String tag = documentFragment.tag;
                Log.d(tag, "absolutePath: " + file.getAbsolutePath());
                NavController navController = NavHostFragment.findNavController(documentFragment);
                NavDestination destination = navController.getCurrentDestination();
                // Navigation runs only while the current destination is documentFragment and the
                // fragment is visible; otherwise the tap does nothing, for example once the screen
                // has already moved on.
                if (destination != null && destination.getId() == R.id.documentFragment && documentFragment.isVisible()) {
                    try {
                        Activity activity = documentFragment.activity;
                        if (activity != null) {
                            NavControllerProvider.findNavController(activity).navigate(R.id.action_documentFragment_to_cropFragment, hashBundle);
                        } else {
                            // A missing activity throws here, inside the try, so the catch for
                            // Exception below prints it instead of crashing.
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    } catch (IllegalArgumentException e) {
                        // Navigation failures are printed and swallowed, and the coroutine still
                        // returns Unit.
                        e.printStackTrace();
                    } catch (IllegalStateException e2) {
                        e2.printStackTrace();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
