/*
 * Click listener for the gallery screen. Kind 0 sends "backPress" to the fragment's handleAction,
 * and any other kind checks camera permission before sending "proceed".
 */
package app.gallery;

import android.app.Activity;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;


public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final GalleryFragment fragment;

    public ClickHandler(GalleryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        GalleryFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.handleAction("backPress");
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // hostActivity must be set before the first non-zero click, or this throws
                    // UninitializedPropertyAccessException.
                    Activity activity = fragment.hostActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    if (AppUtils.hasCameraPermission(activity)) {
                        // clickLocked is raised before handleAction runs, and ResetFlagRunnable
                        // lowers it again.
                        fragment.clickLocked = true;
                        fragment.handleAction("proceed");
                    } else {
                        // Without permission nothing proceeds. The answer arrives in the
                        // fragment's permission-result callback under request code 11, and this
                        // click does not retry on its own.
                        fragment.requestPermissions(DashboardFragment.cameraPermission, 11);
                    }
                    return;
                }
        }
    }
}
