/*
 * Reads the page at the document screen's current position and packs its file paths, the action
 * key, and the screen's image mode and position into a bundle. It then navigates along a fixed
 * action, which is set per instance so RetakeImageCoroutine reuses the same path for the camera.
 * It runs in one step without suspending, and does nothing when the page is missing or the screen
 * is not the current, visible destination.
 */
package documentactions;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.NavDestination;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import model.ImageItem;
import navhost.NavControllerProvider;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Opens the edit screen for the page at the document screen's current position (and, as
 * RetakeImageCoroutine, the camera to take it again).
 */
public class EditImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentFragment fragment;
    /**
     * Passed on as the "actionKey" argument: "editImage" here, "retakeImage" in
     * RetakeImageCoroutine.
     */
    private final String actionKey;
    private final int action;

    public EditImageCoroutine(DocumentFragment documentFragment, Continuation continuation) {
        this(documentFragment, "editImage", R.id.action_documentFragment_to_editFragment, continuation);
    }

    EditImageCoroutine(DocumentFragment documentFragment, String actionKey, int action, Continuation continuation) {
        super(2, continuation);
        this.fragment = documentFragment;
        this.actionKey = actionKey;
        this.action = action;
    }

    /**
     * Copies actionKey and action, so a fresh run keeps the subclass's route even though it is
     * built as this class.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditImageCoroutine(this.fragment, actionKey, action, continuation);
    }

    /**
     * Builds a fresh instance and runs its body straight away; the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((EditImageCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it is resumed with carries a failure.
        ResultKt.throwOnFailure(obj);
        DocumentFragment documentFragment = this.fragment;
        // Nothing happens when there is no page at the current position.
        ImageItem imageItem = (ImageItem) CollectionsKt.getOrNull(documentFragment.getImageViewModel().images, documentFragment.currentPosition);
        if (imageItem == null || imageItem.file == null) {
            return Unit.INSTANCE;
        }
        File file = imageItem.file;
        File parentFile = file.getParentFile();
        Bundle arguments = documentFragment.getArguments();
        // A page file with no parent folder gives the text "null" for parentFilePath, because
        // String.valueOf turns a null into that word. imageMode is null when the fragment has no
        // arguments.
        Bundle bundle = BundleKt.bundleOf(
                new Pair("parentFilePath", String.valueOf(parentFile != null ? parentFile.getAbsolutePath() : null)),
                new Pair("imageFilePath", file.getAbsolutePath()),
                new Pair("actionKey", actionKey),
                new Pair("imageMode", arguments != null ? arguments.get("imageMode") : null),
                new Pair("imagePosition", documentFragment.currentPosition));
        NavDestination destination = NavHostFragment.findNavController(documentFragment).getCurrentDestination();
        // Only while the document screen is current and visible, like the crop route.
        if (destination != null && destination.getId() == R.id.documentFragment && documentFragment.isVisible()) {
            try {
                Activity activity = documentFragment.activity;
                // An unset activity throws here, and the catch below swallows it like any
                // navigation error.
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                NavControllerProvider.findNavController(activity).navigate(action, bundle);
            } catch (Exception e) {
                // A failed navigation, for example an action not reachable from the current
                // destination, is printed, and the coroutine still finishes with Unit.
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
