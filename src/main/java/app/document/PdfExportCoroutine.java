/*
 * Given a file, clears DocumentFragment's pages and opens the PDF generation screen with that
 * file's path. Like the crop coroutine, invoke creates a fresh instance and runs invokeSuspend in
 * one pass without suspending. The image list is cleared and the file-list observers removed
 * before the navigation guard is checked. The pages are therefore gone even when navigation does
 * not happen.
 */
package app.document;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;

import androidx.core.os.BundleKt;
import kotlinx.coroutines.CoroutineScope;
import documentbinding.FragmentDocumentBinding;
import kotlin.Pair;
import kotlin.Unit;
import navhost.NavControllerProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.dashboard.util.AppPrefs;
import androidx.recyclerview.widget.RecyclerView;
import app.util.AppUtils;
import app.viewmodel.DocumentViewModel;

import java.io.File;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.navigation.fragment.NavHostFragment;

public final class PdfExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentFragment fragment;
    public final File file;

    public PdfExportCoroutine(DocumentFragment documentFragment, File file, Continuation continuation) {
        super(2, continuation);
        this.fragment = documentFragment;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PdfExportCoroutine(this.fragment, this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PdfExportCoroutine pdfExportCoroutine = (PdfExportCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pdfExportCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final DocumentFragment documentFragment = this.fragment;
        // Taps are accepted again from here on.
        documentFragment.clickEnabled = true;
        // Clearing first means the pager, whose count is read from this list, shows zero pages
        // after the notify below.
        documentFragment.getImageViewModel().images.clear();
        DocumentViewModel documentViewModel = documentFragment.documentViewModel;
        if (documentViewModel != null) {
            LifecycleOwner viewLifecycleOwner = documentFragment.getViewLifecycleOwner();
            // Detaches every observer this view owns from fileList.
            documentViewModel.fileList.removeObservers(viewLifecycleOwner);
            FragmentDocumentBinding binding = documentFragment.binding;
            if (binding != null) {
                ViewPager2 viewPager2 = (ViewPager2) binding.pager;
                if (viewPager2 != null) {
                    RecyclerView.Adapter adapter = viewPager2.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            Pair[] keyMap = new Pair[2];
            // The path is the given file's own absolute path, not its parent's.
            keyMap[0] = new Pair("parentFilePath", this.file.getAbsolutePath());
            keyMap[1] = new Pair("actionKey", "pdfImage");
            Bundle hashBundle = BundleKt.bundleOf(keyMap);
            NavController navController = NavHostFragment.findNavController(documentFragment);
            NavDestination destination = navController.getCurrentDestination();
            // Same guard as crop: runs only while documentFragment is the current destination and
            // the fragment is visible.
            if (destination != null && destination.getId() == R.id.documentFragment && documentFragment.isVisible()) {
                try {
                    AppUtils.getPrefHelper();
                    SharedPreferences preferences = AppPrefs.preferences;
                    Intrinsics.checkNotNull(preferences);
                    // The counter is taken as 1 when never stored, so the first export stores 2,
                    // and a stored 5 becomes 6.
                    int count = preferences.getInt("setInt", 1) + 1;
                    AppUtils.getPrefHelper();
                    Integer valueOf = new Integer(count);
                    SharedPreferences sharedPreferences = AppPrefs.preferences;
                    Intrinsics.checkNotNull(sharedPreferences);
                    // apply writes to disk in the background, but the new value is readable in
                    // memory right away.
                    sharedPreferences.edit().putInt("setInt", valueOf).apply();
                    Activity activity = documentFragment.activity;
                    if (activity == null) {
                        // A missing activity throws inside the try and is caught below, after the
                        // counter has already been raised.
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    NavControllerProvider.findNavController(activity).navigate(R.id.action_documentFragment_to_generatePdfFragment, hashBundle);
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
        // Reached only when documentViewModel is null. It throws after the image list has already
        // been cleared.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
