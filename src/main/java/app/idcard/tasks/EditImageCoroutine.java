package app.idcard.tasks;

import android.app.Activity;
import android.os.Bundle;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;

import model.ImageItem;

import kotlin.collections.CollectionsKt;

import androidx.navigation.NavDestination;

import java.io.File;
import java.util.ArrayList;

import kotlin.Pair;

import navhost.NavControllerProvider;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Coroutine that opens the edit screen for the ID card image at the fragment's current position.
 * </p>
 * It builds the navigation arguments from the image file and navigates to the `EditFragment`
 * only while the `IdCardFragment` is the current navigation destination and visible.
 * Exceptions thrown while navigating are caught and printed.
 *
 * @param fragment The fragment whose current image is edited.
 * @param parent The continuation for this coroutine to track its execution.
 */
public final class EditImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IdCardFragment fragment;


    public EditImageCoroutine(IdCardFragment fragment, Continuation parent) {

        super(2, parent);
        this.fragment = fragment;
    }

    /*===========================================================
                          invoke(Function2)
   =========================================================*/
    @Override
    public Object invoke(Object seed, Object p1) {
        return ((EditImageCoroutine) create(seed, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    /*===========================================================
                            create(parent)
   =========================================================*/
    @Override
    public Continuation create(Object seed, Continuation parent) {
        return new EditImageCoroutine(fragment, parent);
    }

    /*===========================================================
                          invokeSuspend(result)
   =========================================================*/
    @Override
    public Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);
        /* image descriptor for current position */
        ArrayList<ImageItem> imageItems = fragment.getPdfViewModel().images;
        // The same index selects the item and is sent later as imagePosition.
        int currentIndex = fragment.imagePosition;

        // When K yields no item or the item has no file, nothing is navigated and Unit is
        // returned.
        ImageItem imageItem = (ImageItem) CollectionsKt.getOrNull(imageItems, currentIndex);
        File imageFile;
        if (imageItem == null || (imageFile = imageItem.file) == null) {
            return Unit.INSTANCE;
        }

        Pair[] navPairs = new Pair[5];
        // String.valueOf turns a missing parent into the text "null", not a null value.
        navPairs[0] = new Pair("parentFilePath", String.valueOf(imageFile.getParentFile() != null ? imageFile.getParentFile().getAbsolutePath() : null));
        navPairs[1] = new Pair("imageFilePath", imageFile.getAbsolutePath());
        navPairs[2] = new Pair("actionKey", "editImage");

        // imageMode defaults to null and is copied from this fragment's arguments when they exist.
        navPairs[3] = new Pair("imageMode", (Object) null);
        if (fragment.getArguments() != null) {
            navPairs[3] = new Pair("imageMode", fragment.getArguments().get("imageMode"));
        }

        // Re-reads currentPosition, which matches the index used to pick the item above.
        navPairs[4] = new Pair("imagePosition", new Integer(fragment.imagePosition));
        Bundle bundle = BundleKt.bundleOf(navPairs);

        /* resolve destination from nav graph */
        NavDestination navDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();

        /*
                navigate safely when fragment still visible
        */
        if (navDestination != null
                && navDestination.getId() == R.id.idCardFragment
                && fragment.isVisible()) {

            // Runs only while idCardFragment is the current destination and the fragment is
            // visible, so a late coroutine does not navigate from another screen.
            try {
                Activity activity = fragment.hostActivity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                NavControllerProvider.findNavController(activity).navigate(R.id.action_idCardFragment_to_editFragment, bundle);
            } catch (IllegalArgumentException e) {
                // Navigation failures are only printed, and Unit is still returned.
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return Unit.INSTANCE;
    }
}
