/*
 * Handles a click in one of the dashboard's document dialogs or in the rating dialog, choosing the
 * action from the integer type fixed at construction. A document's bottom sheet builds listeners
 * of types 0 to 3. Type 1 opens a delete confirmation dialog, and its confirm button gets a new
 * type 4 listener holding that dialog, so deletion needs that second click. Each branch casts
 * primary and secondary to the kinds its type expects, and reading the fragment's binding,
 * activity or viewModel throws if that property is not yet set. Document work runs in coroutines
 * on the IO dispatcher, while dialogs are built and shown inside onClick itself.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import app.binding.DialogRenameBinding;
import app.databinding.DeleteDialogBinding;
import app.holder.RatingDialogHost;
import app.model.PdfDocument;
import app.binding.DashboardBinding;
import app.viewmodel.DocumentViewModel;
import app.viewmodel.PdfDeleteCoroutine;
import kotlin.ranges.IntRange;

import java.io.File;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/* Click handlers for the dashboard dialogs; the type selects the action. */
public final class DashboardDialogClickListener implements View.OnClickListener {
    /**
     * Action by type: 0 process, 1 ask to delete, 2 rename, 3 close only, 4 confirm delete,
     * anything else rating. Types 0 to 4 expect a DashboardFragment and a PdfDocument; the rating
     * action expects an Ref.IntRef and a RatingDialogHost.
     */
    public final int type;
    /**
     * The dialog this click closes: the document bottom sheet for types 0 to 3, the confirmation
     * dialog built in type 1 for type 4, and the rating dialog otherwise.
     */
    public final Dialog dialog;
    /**
     * Held as Object so one class covers both kinds of action; onClick casts it per type, so a
     * wrong kind only raises ClassCastException when the view is clicked.
     */
    public final Object primary;
    public final Object secondary;

        /**
         * Typed constructor for the document actions; its argument order puts the dialog first,
         * unlike the general constructor.
         */
        public DashboardDialogClickListener(Dialog dialog, DashboardFragment fragment, PdfDocument document, int type) {
            this.type = type;
            this.dialog = dialog;
            this.primary = fragment;
            this.secondary = document;
        }

        /**
         * General constructor with the order primary, secondary, dialog; type 1 uses it to build
         * the type 4 confirm listener, and the rating action must use it because the typed
         * constructor only accepts a DashboardFragment and a PdfDocument.
         */
        public DashboardDialogClickListener(Object primary, Object secondary, Dialog dialog, int type) {
            this.type = type;
            this.primary = primary;
            this.secondary = secondary;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            switch (this.type) {
                case 0:
                    DashboardFragment dashboardFragment = (DashboardFragment) this.primary;
                    PdfDocument document = (PdfDocument) this.secondary;
                    Dialog dialog = this.dialog;
                    // Each check throws as soon as a captured value is null, before the sheet is
                    // dismissed.
                    Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                    Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                    Intrinsics.checkNotNullParameter(document, "$document");
                    // The sheet closes first, so the click always closes it. When firstLoad is
                    // false nothing else happens.
                    dialog.dismiss();
                    if (dashboardFragment.firstLoad) {
                        DashboardBinding binding = dashboardFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            // throwUninitializedPropertyAccessException always throws, so this
                            // throw null is never reached.
                            throw null;
                        }
                        // The loading view is shown before the coroutine starts so it is visible
                        // while DocumentProcessCoroutine runs; nothing in this branch hides it
                        // again.
                        binding.content.loadingView.setVisibility(View.VISIBLE);
                        LifecycleOwner viewLifecycleOwner = dashboardFragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                        // Launched in the view lifecycle's scope on the IO dispatcher, so the work
                        // is cancelled if the fragment's view is destroyed, and onClick returns
                        // without waiting for it.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DocumentProcessCoroutine(dashboardFragment, document, null));
                        return;
                    }
                    return;
                case 1:
                    DashboardFragment dashboardFragment2 = (DashboardFragment) this.primary;
                    PdfDocument document2 = (PdfDocument) this.secondary;
                    Dialog dialog2 = this.dialog;
                    Intrinsics.checkNotNullParameter(dialog2, "$bottomSheetDialog");
                    Intrinsics.checkNotNullParameter(dashboardFragment2, "this$0");
                    Intrinsics.checkNotNullParameter(document2, "$document");
                    dialog2.dismiss();
                    if (dashboardFragment2.firstLoad) {
                        // The confirmation is a separate plain Dialog; the document's bottom sheet
                        // has already been dismissed at this point.
                        DeleteDialogBinding deleteBinding = DeleteDialogBinding.inflate(dashboardFragment2.getLayoutInflater());
                        Activity activity = dashboardFragment2.activity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        Dialog dialog3 = new Dialog(activity, R.style.DialogCustomTheme);
                        dialog3.setContentView((RelativeLayout) deleteBinding.root);
                        ((TextView) deleteBinding.confirmButton).setOnClickListener(new DashboardDialogClickListener(dashboardFragment2, document2, dialog3, 4));
                        ((TextView) deleteBinding.cancelButton).setOnClickListener(new DialogDismissListener(dialog3, 0));
                        // The confirm button carries a type 4 listener holding dialog3, so the
                        // later delete closes this confirmation dialog; the cancel button gets a
                        // DialogDismissListener of type 0.
                        dialog3.show();
                        return;
                    }
                    return;
                case 2:
                    DashboardFragment dashboardFragment3 = (DashboardFragment) this.primary;
                    PdfDocument document3 = (PdfDocument) this.secondary;
                    Dialog dialog4 = this.dialog;
                    Intrinsics.checkNotNullParameter(dialog4, "$bottomSheetDialog");
                    Intrinsics.checkNotNullParameter(dashboardFragment3, "this$0");
                    Intrinsics.checkNotNullParameter(document3, "$document");
                    dialog4.dismiss();
                    if (dashboardFragment3.firstLoad) {
                        View inflate = dashboardFragment3.getLayoutInflater().inflate(R.layout.dialog_rename, null, false);
                        // i always holds the id of the view being looked up, so when a lookup
                        // returns null the exception at the end names that resource; for example,
                        // a missing editRenameDialog produces the message prefix followed by that
                        // view's resource name.
                        int i = R.id.cancelDialogRename;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cancelDialogRename);
                        if (textView != null) {
                            i = R.id.editRenameDialog;
                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.editRenameDialog);
                            if (editText != null) {
                                i = R.id.saveDialogRename;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.saveDialogRename);
                                if (textView2 != null) {
                                    i = R.id.title;
                                    // The title view must exist for the layout to be accepted,
                                    // though it is not kept in the binding.
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                        DialogRenameBinding renameBinding = new DialogRenameBinding(relativeLayout, textView, editText, textView2, 1);
                                        Activity activity2 = dashboardFragment3.activity;
                                        if (activity2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        Dialog dialog5 = new Dialog(activity2, R.style.DialogCustomTheme);
                                        dialog5.setContentView(relativeLayout);
                                        String str = document3.name;
                                        // Names passing the "Doc-" check go through StringsKt.substring with
                                        // IntRange(0, 12) before being shown. Other names are shown
                                        // unchanged.
                                        if (StringsKt.startsWith(str, "Doc-", false)) {
                                            // Kotlin's substring(IntRange) ends at endInclusive +
                                            // 1, so this keeps 13 characters: a name of
                                            // Doc-ABCDEFGHIJK is shown as Doc-ABCDEFGHI.
                                            editText.setText(StringsKt.substring(str, new IntRange(0, 12)));
                                        } else {
                                            editText.setText(str);
                                        }
                                        // Saving goes to a RenameWatermarkClickListener of type 0
                                        // given the binding, fragment, document and rename dialog;
                                        // cancel gets a DialogDismissListener of type 1.
                                        textView2.setOnClickListener(new RenameWatermarkClickListener(renameBinding, dashboardFragment3, document3, dialog5, 0));
                                        textView.setOnClickListener(new DialogDismissListener(dialog5, 1));
                                        dialog5.show();
                                        // Logs the stored name, not the possibly shortened text
                                        // placed in the field.
                                        Log.d(dashboardFragment3.logTag, "showDialogRename: " + str);
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached only when one of the four lookups fails; no dialog is shown and
                        // the click throws.
                        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
                        throw new NullPointerException(concat);
                    }
                    return;
                case 3:
                    DashboardFragment dashboardFragment4 = (DashboardFragment) this.primary;
                    PdfDocument document4 = (PdfDocument) this.secondary;
                    Dialog dialog6 = this.dialog;
                    Intrinsics.checkNotNullParameter(dialog6, "$bottomSheetDialog");
                    Intrinsics.checkNotNullParameter(dashboardFragment4, "this$0");
                    Intrinsics.checkNotNullParameter(document4, "$document");
                    // Type 3 only closes the sheet, whatever the value of firstLoad.
                    dialog6.dismiss();
                    return;
                case 4:
                    DashboardFragment dashboardFragment5 = (DashboardFragment) this.primary;
                    PdfDocument document5 = (PdfDocument) this.secondary;
                    Intrinsics.checkNotNullParameter(dashboardFragment5, "this$0");
                    Intrinsics.checkNotNullParameter(document5, "$document");
                    // Here dialog is the confirmation dialog created in type 1, despite the name
                    // used in the null check.
                    Dialog bottomSheetDialog = this.dialog;
                    Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                    DocumentViewModel documentViewModel = dashboardFragment5.viewModel;
                    if (documentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // PdfDeleteCoroutine runs in the view model's scope on IO, so it does not
                    // depend on the fragment's view; launch returns at once, so the file removal
                    // below runs inside onClick alongside it, with no ordering between the two.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(documentViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PdfDeleteCoroutine(documentViewModel, document5, null));
                    // Remove the document's page images, then its folder
                    File file = new File(document5.path);
                    // Only direct children whose path ends in .jpg are removed, and each delete's
                    // boolean result is ignored; the folder delete succeeds only if nothing else
                    // is left in it.
                    if (file.exists()) {
                        File[] fileArr = file.listFiles();
                        // listFiles returns null when the path is not a directory or cannot be
                        // read, and then only file.delete is tried.
                        if (fileArr != null) {
                            for (File f : fileArr) {
                                String file2 = f.toString();
                                Intrinsics.checkNotNullExpressionValue(file2, "toString(...)");
                                if (file2.endsWith(".jpg")) {
                                    f.delete();
                                }
                            }
                        }
                        file.delete();
                    }
                    // Dismissed after deletion starts, whether or not the files could be removed.
                    bottomSheetDialog.dismiss();
                    return;
                default:
                    Ref.IntRef rate = (Ref.IntRef) this.primary;
                    RatingDialogHost host = (RatingDialogHost) this.secondary;
                    Dialog dialog7 = this.dialog;
                    Intrinsics.checkNotNullParameter(rate, "$rate");
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    // rate.element holds the chosen stars: 0 shows a reminder toast and leaves the
                    // dialog open, 1 to 3 calls onLowRating, 4 or 5 calls onHighRating, and
                    // anything above 5 does nothing. A negative value also passes i3 <= 3, so -1
                    // goes to onLowRating.
                    int i3 = rate.element;
                    if (i3 == 0) {
                        // When the context is null, the message text passed to the toast is null
                        // as well.
                        Context context = (Activity) host.context;
                        Toast.makeText(context, context != null ? context.getString(R.string.select_stars_for_rating) : null, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (i3 <= 3) {
                        host.onLowRating();
                        dialog7.dismiss();
                        return;
                    } else if (i3 <= 5) {
                        host.onHighRating();
                        dialog7.dismiss();
                        return;
                    } else {
                        return;
                    }
            }
        }
    }
