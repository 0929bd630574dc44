package app.idcard.tasks;

import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard.IdCardFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * A click listener for various actions on the ID card, such as back, add watermark,
 * save ID card, retake image, and edit image. This class handles the click events for the
 * corresponding actions by delegating the action handling to the `IdCardFragment`.
 * </p>
 * This class is responsible for determining the appropriate action based on the type of
 * action provided during initialization and invoking the corresponding method in the fragment.
 * </p>
 *
 * @see IdCardFragment
 */
public final class IdCardClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 is back, 1 watermark, 2 save, 3 retake, and any other value edit.
     */
    public final int action;
    public final IdCardFragment fragment;


    public IdCardClickListener(IdCardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Handles the click event on a view and delegates the appropriate action to the `IdCardFragment`.
     * </p>
     * Based on the action type, it invokes corresponding methods in the `IdCardFragment`, such as
     * navigating back, adding a watermark, saving an ID card, retaking an image, or editing an image.
     * All actions except back are ignored while the fragment's actions are not enabled.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // While actionsEnabled is false, every action except back is dropped without effect.
        switch (action) {
            case 0:
                int i = IdCardFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Back never checks actionsEnabled, so it stays available while the other actions
                // are locked.
                fragment.showAd("backBtn");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isReady) {
                    fragment.handleAction("addWaterMark");
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isReady) {
                    // prepareAction runs before save, retake and edit, but not before the
                    // watermark action.
                    fragment.scheduleNavigation();
                    fragment.showAd("saveIdCard");
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isReady) {
                    fragment.scheduleNavigation();
                    fragment.handleAction("retakeImage");
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isReady) {
                    fragment.scheduleNavigation();
                    fragment.handleAction("editImage");
                    break;
                }
                break;
        }
    }
}
