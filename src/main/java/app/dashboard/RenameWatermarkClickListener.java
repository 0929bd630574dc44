/*
 * Handles the confirm click of a name-input dialog in two contexts: type 0 works on a document
 * from the dashboard, and any other type applies a watermark on the ID card screen. The fragment
 * and the extra object are stored untyped and cast in onClick according to the type. A listener
 * built with a type that does not match its fragment and extra therefore fails with
 * ClassCastException. Empty input leaves the dialog open and shows a message. Accepted input
 * either launches CheckDocumentNameCoroutine on the IO dispatcher or updates the watermark state,
 * the preview and the dialog.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;

import base.BaseFragment;
import app.binding.DialogRenameBinding;
import app.model.PdfDocument;
import viewmodel.CameraViewModel;
import app.binding.DashboardBinding;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwnerKt;
import app.holder.IdCardBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RenameWatermarkClickListener implements android.view.View.OnClickListener {
    public final int type;

    public final Dialog dialog;
    public final BaseFragment fragment;
    /**
     * Held as Object, although the constructor only accepts a DialogRenameBinding; both branches
     * cast it back.
     */
    public final Object renameBinding;
    /**
     * Type 0 expects a PdfDocument here; any other type expects an IdCardBinding.
     */
    public final Object extra;

    /**
     * Parameter order differs from field order: binding, fragment, extra, dialog, then type.
     */
    public RenameWatermarkClickListener(DialogRenameBinding dialogRenameBinding, BaseFragment baseFragment, Object obj, Dialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
        this.fragment = baseFragment;
        this.renameBinding = dialogRenameBinding;
        this.extra = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object extra = this.extra;
        Object renameBinding = this.renameBinding;
        BaseFragment baseFragment = this.fragment;
        Dialog bottomSheetDialog = this.dialog;
        switch (i) {
            case 0:
                DialogRenameBinding dialogRenameBinding = (DialogRenameBinding) renameBinding;
                DashboardFragment dashboardFragment = (DashboardFragment) baseFragment;
                PdfDocument document = (PdfDocument) extra;
                Intrinsics.checkNotNullParameter(dialogRenameBinding, "$dialogRenameBinding");
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(document, "$document");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                EditText editText = dialogRenameBinding.nameInput;
                // The raw text length is tested without trimming, so an input of two spaces has
                // length 2 and goes on to the coroutine; only a truly empty field reaches the
                // snackbar.
                if (((CharSequence) editText.getText().toString()).length() > 0) {
                    // The coroutine runs on Dispatchers.IO in the fragment's lifecycle scope, so
                    // it is cancelled if that lifecycle is destroyed; the dialog is handed to it
                    // and is not dismissed here.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dashboardFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckDocumentNameCoroutine(dashboardFragment, editText.getText().toString(), document, bottomSheetDialog, null));
                    return;
                }
                DashboardBinding dashboardBinding = dashboardFragment.binding;
                if (dashboardBinding != null) {
                    RelativeLayout relativeLayout;
                    // Both binding types use the root view, cast to RelativeLayout, as the
                    // snackbar's parent.
                    switch (dashboardBinding.bindingType) {
                        case 2:
                            relativeLayout = (RelativeLayout) dashboardBinding.root;
                            break;
                        default:
                            relativeLayout = (RelativeLayout) dashboardBinding.root;
                            break;
                    }
                    Context context = dashboardFragment.activity;
                    if (context != null) {
                        // The snackbar reports an empty name and leaves the dialog open for
                        // another attempt.
                        Snackbar.make(relativeLayout, context.getString(R.string.empty_file_name), Snackbar.LENGTH_SHORT).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                DialogRenameBinding dialogRenameBinding2 = (DialogRenameBinding) renameBinding;
                IdCardFragment idCardFragment = (IdCardFragment) baseFragment;
                IdCardBinding idCardBinding = (IdCardBinding) extra;
                Intrinsics.checkNotNullParameter(dialogRenameBinding2, "$dialogRenameBinding");
                Intrinsics.checkNotNullParameter(idCardFragment, "this$0");
                Intrinsics.checkNotNullParameter(idCardBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                EditText editText2 = dialogRenameBinding2.nameInput;
                Editable it = editText2.getText();
                Intrinsics.checkNotNullExpressionValue(it, "getText(...)");
                // The same StringsKt.trim result of the input is checked for length, stored in the settings
                // and drawn onto the bitmap.
                if (StringsKt.trim(it).length() > 0) {
                    CameraViewModel settings = idCardFragment.getPdfViewModel();
                    Editable it2 = editText2.getText();
                    Intrinsics.checkNotNullExpressionValue(it2, "getText(...)");
                    // For an input of "  Draft ", trimming gives "Draft", which becomes the view
                    // model's watermark text and the string drawn below.
                    settings.watermarkText = StringsKt.trim(it2).toString();
                    Bitmap bitmap = idCardFragment.originalBitmap;
                    // Without an original bitmap, the watermarked bitmap and the preview are set
                    // to null, yet the pending flag, label and icon below are still updated.
                    if (bitmap != null) {
                        Editable it3 = editText2.getText();
                        Intrinsics.checkNotNullExpressionValue(it3, "getText(...)");
                        bitmap = idCardFragment.drawWatermark(StringsKt.trim(it3).toString(), bitmap);
                    } else {
                        bitmap = null;
                    }
                    idCardFragment.watermarkedBitmap = bitmap;
                    ((ImageView) idCardBinding.imagePreview).setImageBitmap(bitmap);
                    idCardFragment.watermarkPending = true;
                    TextView textWatermark = (TextView) idCardBinding.textWatermark;
                    Context context2 = idCardFragment.hostActivity;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // The control now offers removal through its new label and icon, and the
                    // dialog closes only on this success path.
                    textWatermark.setText(context2.getString(R.string.removeWaterMark));
                    ((ImageView) idCardBinding.iconWatermark).setImageResource(R.drawable.ic_remove_watermark);
                    bottomSheetDialog.dismiss();
                    return;
                }
                // Blank or whitespace-only input shows a toast and keeps the dialog open.
                Activity activity = idCardFragment.hostActivity;
                if (activity != null) {
                    Toast.makeText(activity, R.string.enter_watermark, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
        }
    }
}
