/*
 * Handles clicks on DocumentFragment's buttons, picked by action: 0 closes the delete dialog, 1
 * opens premium, 2 goes back through showAdForAction, 3 edits, 4 retakes, 5 crops, 6 saves, and
 * any other value deletes. Actions 3 to 6 and delete act only while clickEnabled is set. Actions 3
 * to 6 also call disableClicksTemporarily before doing anything, so quick repeated taps are
 * ignored; 0 to 2 have no such check. Most work is passed to the fragment's handleAction or
 * showAdForAction with a string naming the action.
 */
package app.document;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.dashboard.util.AppPrefs;
import app.util.AppHelper;
import app.util.AppUtils;
import android.widget.Toast;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentToolbarListener implements View.OnClickListener {
    public final int action;
    public final DocumentFragment fragment;

    public DocumentToolbarListener(DocumentFragment documentFragment, int action) {
        this.action = action;
        this.fragment = documentFragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        Activity activity;
        Activity activity2;
        Activity activity3;
        Activity activity4;
        switch (this.action) {
            case 0:
                DocumentFragment documentFragment = this.fragment;
                // Nothing happens when the dialog was never created.
                dialog = documentFragment.deleteDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                DocumentFragment documentFragment2 = this.fragment;
                NavController navController = NavHostFragment.findNavController(documentFragment2);
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    // The current destination's id and the source name "document" are passed to
                    // navigateToPremium. With no current destination, nothing happens.
                    int destinationId = destination.getId();
                    activity4 = documentFragment2.activity;
                    if (activity4 == null) {
                        // A null activity throws here, and no catch surrounds it.
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    AppHelper.navigateToPremium(activity4, navController, destinationId, "document", AppUtils.initPrefHelper(activity4));
                    return;
                }
                return;
            case 2:
                DocumentFragment documentFragment3 = this.fragment;
                documentFragment3.showAdForAction("backBtn");
                return;
            case 3:
                DocumentFragment documentFragment4 = this.fragment;
                if (documentFragment4.clickEnabled) {
                    // Clicks are disabled before the OpenCV check, so even a refused edit blocks
                    // taps for that period.
                    documentFragment4.disableClicksTemporarily();
                    // Editing proceeds only when org.opencv.android.OpenCVLoader.initDebug() returns true.
                    // Otherwise the open_cv_not_supported toast is shown.
                    if (org.opencv.android.OpenCVLoader.initDebug()) {
                        documentFragment4.handleAction("editImage");
                        return;
                    }
                    activity3 = documentFragment4.activity;
                    if (activity3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // The toast uses the activity as its context, which the check just above makes
                    // sure is set.
                    Toast.makeText(activity3, R.string.open_cv_not_supported, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 4:
                DocumentFragment documentFragment5 = this.fragment;
                if (documentFragment5.clickEnabled) {
                    documentFragment5.disableClicksTemporarily();
                    // Retake has no OpenCV requirement.
                    documentFragment5.handleAction("retakeImage");
                    return;
                }
                return;
            case 5:
                DocumentFragment documentFragment6 = this.fragment;
                if (documentFragment6.clickEnabled) {
                    documentFragment6.disableClicksTemporarily();
                    // Same gate as editing: cropping needs initDebug() to return true.
                    if (org.opencv.android.OpenCVLoader.initDebug()) {
                        documentFragment6.handleAction("cropImage");
                        return;
                    }
                    activity2 = documentFragment6.activity;
                    if (activity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    Toast.makeText(activity2, R.string.open_cv_not_supported, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 6:
                DocumentFragment documentFragment7 = this.fragment;
                if (documentFragment7.clickEnabled) {
                    documentFragment7.disableClicksTemporarily();
                    Bundle arguments = documentFragment7.getArguments();
                    // The two ID card modes, "MultiIdCard" and "SingleIdCard", skip the purchase
                    // check and go straight to showAdForAction with "saveImage".
                    if (!Intrinsics.areEqual(arguments != null ? arguments.get("imageMode") : null, "MultiIdCard")) {
                        Bundle arguments2 = documentFragment7.getArguments();
                        if (!Intrinsics.areEqual(arguments2 != null ? arguments2.get("imageMode") : null, "SingleIdCard")) {
                            AppUtils.getPrefHelper();
                            // Purchased users save at once; all others are sent to a premium
                            // screen instead of saving.
                            if (AppPrefs.isAppPurchased()) {
                                documentFragment7.handleAction("saveImage");
                                return;
                            }
                            NavController navController2 = NavHostFragment.findNavController(documentFragment7);
                            NavDestination destination2 = navController2.getCurrentDestination();
                            if (destination2 != null) {
                                int destinationId2 = destination2.getId();
                                activity = documentFragment7.activity;
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                AppUtils.initPrefHelper(activity);
                                // This outer try catches only what escapes the inner one, such as
                                // failures while building the bundle or reading the destination.
                                try {
                                    Bundle bundle = new Bundle();
                                    // The premium screen receives callFrom set to "launcherDoc",
                                    // and the same text ends the logged event name.
                                    bundle.putString("callFrom", "launcherDoc");
                                    NavDestination currentDestination = navController2.getCurrentDestination();
                                    // Only navigate if the destination did not change meanwhile
                                    if (currentDestination != null && currentDestination.getId() == destinationId2) {
                                        try {
                                            AppHelper.logEvent(activity, "Premium_".concat("launcherDoc"));
                                            SharedPreferences sharedPreferences = AppPrefs.preferences;
                                            // checkNotNull throws if preferences was never set,
                                            // and the inner catch for Exception handles that.
                                            Intrinsics.checkNotNull(sharedPreferences);
                                            // A stored setAllPremiumPos of exactly 1 picks
                                            // newPremiumFragment. Any other value, including the
                                            // default 0 when unset, picks newPremiumTrialFragment.
                                            if (sharedPreferences.getInt("setAllPremiumPos", 0) == 1) {
                                                navController2.navigate(R.id.newPremiumFragment, bundle);
                                            } else {
                                                navController2.navigate(R.id.newPremiumTrialFragment, bundle);
                                            }
                                        } catch (IllegalArgumentException e) {
                                            e.printStackTrace();
                                        } catch (IllegalStateException e2) {
                                            e2.printStackTrace();
                                        } catch (Exception e3) {
                                            e3.printStackTrace();
                                        }
                                    }
                                } catch (IllegalArgumentException e4) {
                                    e4.printStackTrace();
                                } catch (IllegalStateException e5) {
                                    e5.printStackTrace();
                                } catch (Exception e6) {
                                    e6.printStackTrace();
                                }
                            }
                            return;
                        }
                    }
                    // Reached only for the two ID card modes.
                    documentFragment7.showAdForAction("saveImage");
                    return;
                }
                return;
            default:
                DocumentFragment documentFragment8 = this.fragment;
                if (documentFragment8.clickEnabled) {
                    // Delete checks clickEnabled but, unlike actions 3 to 6, does not disable
                    // clicks.
                    documentFragment8.handleAction("deleteImage");
                    return;
                }
                return;
        }
    }
}
