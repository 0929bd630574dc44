package app.idcard.tasks;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;

import observers.ObserverWrapper;

import app.viewmodel.DocumentViewModel;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import navigation.IdScanDocumentsObserver;

/**
 * Coroutine responsible for deleting the temporary file associated with the ID card fragment.
 * </p>
 * The coroutine performs the following tasks:
 * 1. Takes the parent directory of the fragment's back image file; nothing happens when the file
 *    or its parent directory is missing.
 * 2. Deletes the temporary file if it exists.
 * 3. Observes the view model's file data with a callback that receives the parent directory path.
 *
 * @param fragment The calling fragment that is responsible for the file deletion process.
 * @param parent The continuation of the coroutine to resume after the function completes.
 */
public final class DeleteTempFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IdCardFragment fragment;

    public DeleteTempFileCoroutine(IdCardFragment fragment, Continuation parent) {

        super(2, parent);
        this.fragment = fragment;
    }

    /*===========================================================
                          invoke(Function2)
   =========================================================*/
    @Override
    public Object invoke(Object seed, Object p1) {
        return ((DeleteTempFileCoroutine) create(seed, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    /*===========================================================
                            create(parent)
   =========================================================*/
    @Override
    public Continuation create(Object seed, Continuation parent) {
        return new DeleteTempFileCoroutine(fragment, parent);
    }

    /*===========================================================
                          invokeSuspend(result)
   =========================================================*/
    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Without backImageFile or its parent directory, nothing is deleted and nothing is
        // observed.
        File file = fragment.photoFile2;
        if (file == null) {
            return Unit.INSTANCE;
        }
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return Unit.INSTANCE;
        }
        // tempFile is deleted only after both checks pass.
        File file2 = fragment.photoFile;
        if (file2 != null) {
            // The boolean result is ignored, so a failed delete continues silently.
            file2.delete();
        }
        // The directory path is captured now and handed to the observer callback.
        String path = parentFile.getAbsolutePath().toString();

        DocumentViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            // Tied to the view lifecycle owner. SavePdfAndNavigateCoroutine removes the observers
            // for this same owner.
            viewModel.fileList.observe(
                    fragment.getViewLifecycleOwner(),
                    new ObserverWrapper(8, new IdScanDocumentsObserver(7, fragment, path))
            );
            return Unit.INSTANCE;
        }
        // A null viewModel throws after the temp file was already deleted.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
