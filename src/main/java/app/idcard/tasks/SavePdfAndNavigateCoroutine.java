package app.idcard.tasks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;

import app.viewmodel.DocumentViewModel;
import app.dashboard.util.AppPrefs;
import app.util.AppUtils;

import androidx.navigation.NavDestination;

import java.io.File;

import kotlin.Pair;

import navhost.NavControllerProvider;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;





/**
 * A coroutine that runs after the PDF file was saved and navigates to the
 * generate PDF fragment within an ID card fragment context. This coroutine performs
 * the following tasks:
 * </p><ul>
 *     <li>Enables the fragment's actions.</li>
 *     <li>Clears the image list of the fragment's shared view model.</li>
 *     <li>Removes the view lifecycle owner's observers from the view model's file data.</li>
 *     <li>Checks the current navigation destination and navigates to the GeneratePdfFragment.</li>
 *     <li>Increments the "setInt" shared preference counter before navigating.</li>
 * </ul>
 * <p>
 * Exceptions thrown while navigating are caught and printed.
 * </p>
 *
 * @param parent The parent continuation for the coroutine.
 */
public final class SavePdfAndNavigateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The saved PDF. Its absolute path becomes the parentFilePath argument.
     */
    public final IdCardFragment fragment;
    public final File pdfFile;


    public SavePdfAndNavigateCoroutine(IdCardFragment fragment, File pdfFile, Continuation parent) {

        super(2, parent);
        this.fragment = fragment;
        this.pdfFile = pdfFile;
    }

    /*===========================================================
                          invoke(Function2)
   =========================================================*/
    @Override
    public Object invoke(Object seed, Object p1) {
        return ((SavePdfAndNavigateCoroutine) create(seed, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    /*===========================================================
                            create(parent)
   =========================================================*/
    @Override
    public Continuation create(Object seed, Continuation parent) {
        return new SavePdfAndNavigateCoroutine(fragment, pdfFile, parent);
    }

    /*===========================================================
                          invokeSuspend(result)
   =========================================================*/
    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Actions are re-enabled and the images cleared before the navigation check, so both
        // happen even when navigation is skipped.
        fragment.isReady = true;
        fragment.getPdfViewModel().images.clear();
        DocumentViewModel viewModel = fragment.viewModel;
        // A null viewModel throws here, after actions were re-enabled and the images cleared.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // After this, later fileData changes no longer reach this fragment's view lifecycle owner.
        viewModel.fileList.removeObservers(fragment.getViewLifecycleOwner());

        /*===========================================================
                                build navigation args
       =========================================================*/
        Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("parentFilePath", pdfFile.getAbsolutePath()), new Pair("actionKey", "pdfImage")});

        /* resolve destination from nav graph */
        NavDestination navDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();

        /*
                navigate safely when fragment still visible
        */
        if (navDestination != null
                && navDestination.getId() == R.id.idCardFragment
                && fragment.isVisible()) {

            // Navigation runs only while idCardFragment is the current destination and the
            // fragment is visible. Otherwise the coroutine ends without navigating or touching the
            // counter.
            try {
                /* increase “setInt” preference counter */
                AppUtils.getPrefHelper();
                SharedPreferences sp = AppPrefs.preferences;
                Intrinsics.checkNotNull(sp);
                // A missing counter reads as 1, so the first stored value is 2. Later passes add
                // one, for example 5 becomes 6.
                int j = sp.getInt("setInt", 1);
                int newValue = j + 1;
                AppUtils.getPrefHelper();
                Integer newInt = new Integer(newValue);
                sp = AppPrefs.preferences;
                Intrinsics.checkNotNull(sp);
                // The counter is written before navigate, so it still grows when navigate then
                // throws.
                sp.edit().putInt("setInt", newInt).apply();

                Activity activity = fragment.hostActivity;
                // If y returns, throw null raises a NullPointerException, and the Exception catch
                // below prints it.
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                NavControllerProvider.findNavController(activity).navigate(R.id.action_idCardFragment_to_generatePdfFragment, bundle);
            } catch (IllegalArgumentException e) {
                // Every catch only prints the stack trace. The coroutine still returns Unit.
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
