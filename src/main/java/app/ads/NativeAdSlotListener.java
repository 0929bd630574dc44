/*
 * Handles Google Mobile Ads callbacks for one native ad slot by changing the visibility of two
 * views it holds and logging under the owner's tag. A successful load shows the container and
 * makes the placeholder INVISIBLE. A failed load logs the error message and code and sets both
 * views to GONE, so the slot collapses. The variant chosen at construction only changes which
 * screen label the load log carries; failure, click and impression handling is the same for every
 * variant. Click and impression events only pass to the AdListener base class, so only load
 * results change the views.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.util.LogHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no mutable state: all four fields are final and set once in the constructor, so one
 * instance keeps acting on the same pair of views.
 */
public final class NativeAdSlotListener extends AdListener {
    /**
     * Selects the label in the load log. Values 0 through 8 each have a case, and any other value,
     * negative ones included, takes the default branch, which logs Setting.
     */
    public final int variant;
    /**
     * Only its tag field is read here; it is the log tag for every message this listener writes.
     */
    public final NativeAdLoader owner;
    /**
     * Shown on a successful load and collapsed on failure, so it must be the view that hosts this
     * slot's ad.
     */
    public final FrameLayout container;
    /**
     * Keeps the visibility it had until a load result arrives, then becomes INVISIBLE on success
     * and GONE on failure.
     */
    public final View placeholder;

    /**
     * The placeholder is accepted as a RelativeLayout but stored as a View, since only its
     * visibility is changed.
     */
    public NativeAdSlotListener(NativeAdLoader owner, FrameLayout container, RelativeLayout placeholder, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.container = container;
        this.placeholder = placeholder;
    }

    @Override
    public final void onAdLoaded() {
        // Every branch makes the same view changes, and variant only picks the log text; for
        // example, variant 2 logs "onAdLoaded: nativeAd DashBoard ".
        switch (variant) {
            case 0:

                // The base callback runs before the views change, in the same order in every
                // branch.
                super.onAdLoaded();
                this.container.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the placeholder's layout space while the container is shown,
                // unlike the GONE used on failure.
                this.placeholder.setVisibility(View.INVISIBLE);
                // Logged at debug level after both visibility changes, so the line marks a
                // finished UI update.
                Log.d(this.owner.tag, "onAdLoaded: nativeAd Camera ");

                break;
            case 1:
                super.onAdLoaded();
                this.container.setVisibility(View.VISIBLE);
                this.placeholder.setVisibility(View.INVISIBLE);
                Log.d(this.owner.tag, "onAdLoaded: nativeAd CropImage ");

                break;
            case 2:
                super.onAdLoaded();
                this.container.setVisibility(View.VISIBLE);
                this.placeholder.setVisibility(View.INVISIBLE);
                Log.d(this.owner.tag, "onAdLoaded: nativeAd DashBoard ");

                break;
            case 3:
                super.onAdLoaded();
                this.container.setVisibility(View.VISIBLE);
                this.placeholder.setVisibility(View.INVISIBLE);
                Log.d(this.owner.tag, "onAdLoaded: nativeAd DocumentImage ");

                break;
            case 4:
                super.onAdLoaded();
                this.container.setVisibility(View.VISIBLE);
                this.placeholder.setVisibility(View.INVISIBLE);
                Log.d(this.owner.tag, "onAdLoaded: nativeAd FilterEdit ");

                break;
            case 5:
                super.onAdLoaded();
                this.container.setVisibility(View.VISIBLE);
                this.placeholder.setVisibility(View.INVISIBLE);
                Log.d(this.owner.tag, "onAdLoaded: nativeAd IdCard ");

                break;
            case 6:
                super.onAdLoaded();
                this.container.setVisibility(View.VISIBLE);
                this.placeholder.setVisibility(View.INVISIBLE);
                Log.d(this.owner.tag, "onAdLoaded: nativeAd ImportImage ");

                break;
            case 7:
                super.onAdLoaded();
                this.container.setVisibility(View.VISIBLE);
                this.placeholder.setVisibility(View.INVISIBLE);
                Log.d(this.owner.tag, "onAdLoaded: nativeAd Localization ");

                break;
            case 8:
                super.onAdLoaded();
                this.container.setVisibility(View.VISIBLE);
                this.placeholder.setVisibility(View.INVISIBLE);
                Log.d(this.owner.tag, "onAdLoaded: nativeAd SaveImage ");


                break;
            // Reached for any variant outside 0 through 8.
            default:
                super.onAdLoaded();
                this.container.setVisibility(View.VISIBLE);
                this.placeholder.setVisibility(View.INVISIBLE);
                Log.d(this.owner.tag, "onAdLoaded: nativeAd Setting ");

                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // As in onAdLoaded, all ten branches run the same steps, so the variant has no effect on
        // failure handling.
        switch (variant) {
            case 0: {
                // Throws before any logging or view change if the SDK passes null, so in that case
                // both views keep their earlier visibility.
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                // Takes the result of logAndBuild, appends the SDK error message and converts it
                // to a string; the next call reuses that string as input.
                String message = LogHelper.logAndBuild(this.owner.tag, "onAdFailedToLoad: nativeAd", "onAdFailedToLoad: ").append(loadAdError.getMessage()).toString();
                String tag = this.owner.tag;
                // The logged text ends with the numeric error code appended after the message
                // string, so one debug line carries both. For code 3, the line ends in "3".
                Log.d(tag, LogHelper.logAndBuild(tag, message, "onAdFailedToLoad: ").append(loadAdError.getCode()).toString());
                // GONE removes the container from layout entirely, so a failed load leaves no
                // empty gap where the ad would be.
                this.container.setVisibility(View.GONE);
                // The placeholder is collapsed too, because no ad will arrive to take its place.
                this.placeholder.setVisibility(View.GONE);

                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                String message = LogHelper.logAndBuild(this.owner.tag, "onAdFailedToLoad: nativeAd", "onAdFailedToLoad: ").append(loadAdError.getMessage()).toString();
                String tag = this.owner.tag;
                Log.d(tag, LogHelper.logAndBuild(tag, message, "onAdFailedToLoad: ").append(loadAdError.getCode()).toString());
                this.container.setVisibility(View.GONE);
                this.placeholder.setVisibility(View.GONE);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                String message = LogHelper.logAndBuild(this.owner.tag, "onAdFailedToLoad: nativeAd", "onAdFailedToLoad: ").append(loadAdError.getMessage()).toString();
                String tag = this.owner.tag;
                Log.d(tag, LogHelper.logAndBuild(tag, message, "onAdFailedToLoad: ").append(loadAdError.getCode()).toString());
                this.container.setVisibility(View.GONE);
                this.placeholder.setVisibility(View.GONE);

                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                String message = LogHelper.logAndBuild(this.owner.tag, "onAdFailedToLoad: nativeAd", "onAdFailedToLoad: ").append(loadAdError.getMessage()).toString();
                String tag = this.owner.tag;
                Log.d(tag, LogHelper.logAndBuild(tag, message, "onAdFailedToLoad: ").append(loadAdError.getCode()).toString());
                this.container.setVisibility(View.GONE);
                this.placeholder.setVisibility(View.GONE);
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                String message = LogHelper.logAndBuild(this.owner.tag, "onAdFailedToLoad: nativeAd", "onAdFailedToLoad: ").append(loadAdError.getMessage()).toString();
                String tag = this.owner.tag;
                Log.d(tag, LogHelper.logAndBuild(tag, message, "onAdFailedToLoad: ").append(loadAdError.getCode()).toString());
                this.container.setVisibility(View.GONE);
                this.placeholder.setVisibility(View.GONE);
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                String message = LogHelper.logAndBuild(this.owner.tag, "onAdFailedToLoad: nativeAd", "onAdFailedToLoad: ").append(loadAdError.getMessage()).toString();
                String tag = this.owner.tag;
                Log.d(tag, LogHelper.logAndBuild(tag, message, "onAdFailedToLoad: ").append(loadAdError.getCode()).toString());
                this.container.setVisibility(View.GONE);
                this.placeholder.setVisibility(View.GONE);
                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                String message = LogHelper.logAndBuild(this.owner.tag, "onAdFailedToLoad: nativeAd", "onAdFailedToLoad: ").append(loadAdError.getMessage()).toString();
                String tag = this.owner.tag;
                Log.d(tag, LogHelper.logAndBuild(tag, message, "onAdFailedToLoad: ").append(loadAdError.getCode()).toString());
                this.container.setVisibility(View.GONE);
                this.placeholder.setVisibility(View.GONE);
                break;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                String message = LogHelper.logAndBuild(this.owner.tag, "onAdFailedToLoad: nativeAd", "onAdFailedToLoad: ").append(loadAdError.getMessage()).toString();
                String tag = this.owner.tag;
                Log.d(tag, LogHelper.logAndBuild(tag, message, "onAdFailedToLoad: ").append(loadAdError.getCode()).toString());
                this.container.setVisibility(View.GONE);
                this.placeholder.setVisibility(View.GONE);
                break;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                String message = LogHelper.logAndBuild(this.owner.tag, "onAdFailedToLoad: nativeAd", "onAdFailedToLoad: ").append(loadAdError.getMessage()).toString();
                String tag = this.owner.tag;
                Log.d(tag, LogHelper.logAndBuild(tag, message, "onAdFailedToLoad: ").append(loadAdError.getCode()).toString());
                this.container.setVisibility(View.GONE);
                this.placeholder.setVisibility(View.GONE);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                String message = LogHelper.logAndBuild(this.owner.tag, "onAdFailedToLoad: nativeAd", "onAdFailedToLoad: ").append(loadAdError.getMessage()).toString();
                String tag = this.owner.tag;
                Log.d(tag, LogHelper.logAndBuild(tag, message, "onAdFailedToLoad: ").append(loadAdError.getCode()).toString());
                this.container.setVisibility(View.GONE);
                this.placeholder.setVisibility(View.GONE);
                break;
            }
        }

    }
    @Override
    public final void onAdClicked() {

        // Each branch only forwards to the base class, so a click changes no view state and writes
        // no log, whatever the variant.
        switch (variant) {
            case 0:
                super.onAdClicked();
                break;
            case 1:
                super.onAdClicked();

                break;
            case 2:
                super.onAdClicked();

                break;
            case 3:
                super.onAdClicked();

                break;
            case 4:
                super.onAdClicked();

                break;
            case 5:
                super.onAdClicked();

                break;
            case 6:
                super.onAdClicked();

                break;
            case 7:
                super.onAdClicked();

                break;
            case 8:
                super.onAdClicked();

                break;
            default:
                super.onAdClicked();

                break;
        }

    }

    @Override
    public final void onAdImpression() {
        // Like clicks, impressions forward to the base class for every variant and leave the views
        // as the load result set them.
        switch (variant) {
            case 0:
                super.onAdImpression();
                break;
            case 1:
                super.onAdImpression();

                break;
            case 2:
                super.onAdImpression();

                break;
            case 3:
                super.onAdImpression();

                break;
            case 4:
                super.onAdImpression();

                break;
            case 5:
                super.onAdImpression();

                break;
            case 6:
                super.onAdImpression();

                break;
            case 7:
                super.onAdImpression();

                break;
            case 8:
                super.onAdImpression();

                break;
            default:
                super.onAdImpression();

                break;
        }
    }
}
