/*
 * Dispatches clicks on the crop screen by index: 0 opens the premium flow for the current
 * destination, 1 handles back, 2 shows the full image, and any other index accepts the crop. Every
 * index except 0 acts only while the fragment's ready flag is set. Index 2 and the accept branch
 * clear that flag first, so repeated taps are ignored.
 */
package app.crop;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.CropFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.util.AppHelper;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class CropClickListener implements View.OnClickListener {
    public final int index;
    public final CropFragment fragment;

    public CropClickListener(CropFragment cropFragment, int index) {
        this.index = index;
        this.fragment = cropFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {

            case 0: {
                // Throws if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(this.fragment);
                NavDestination destination = navController.getCurrentDestination();
                // With no current destination the click does nothing. If activity is unset,
                // UninitializedPropertyAccessException is thrown.
                if (destination != null) {
                    int destinationId = destination.getId();
                    Activity activity = this.fragment.activity;

                    if (activity != null) {
                        AppHelper.navigateToPremium(activity, navController, destinationId, "crop", AppUtils.initPrefHelper(activity));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.ready) {
                    // Back leaves ready untouched, so it can fire again at once.
                    this.fragment.showAdThenHandle("backBtn");
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.ready) {
                    this.fragment.ready = false;
                    // Re-enables clicks after delayMillis by running CropRunnable index 0 on the
                    // main thread. The timer is armed before handleAction runs.
                    new Handler(Looper.getMainLooper()).postDelayed(new CropRunnable(this.fragment, 0), this.fragment.delayMillis);
                    this.fragment.handleAction("fullImg");
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.ready) {
                    // ready stays false here. In these files it is set true again only by
                    // CropLoadCoroutine, InvalidShapeCoroutine or CropRunnable index 0.
                    this.fragment.ready = false;
                    this.fragment.showAdThenHandle("ivAccept");
                }
                return;
            }

        }
    }
}
