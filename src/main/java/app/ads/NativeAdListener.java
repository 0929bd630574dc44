/*
 * When an ad arrives, stores it in the slot of NativeAdLoader.Companion that matches the variant,
 * inflates the small banner layout, and lets the loader fill it with the showMedia and cta
 * settings. It then swaps that view into the container.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

/**
 * A loaded native ad: kept in NativeAdLoader's cache for its screen (variant 0 camera, 1 dashboard,
 * 2 setting, 3 document image, 4 crop image, 5 import image, 6 filter edit, 7 ID card, 8 save image,
 * 9 localization) and shown in the screen's container.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    private final Activity activity;
    private final NativeAdLoader loader;
    private final boolean showMedia;
    private final int cta;
    private final FrameLayout container;
    private final int variant;

    public NativeAdListener(Activity activity, NativeAdLoader loader, boolean showMedia, int cta, FrameLayout container,
            int variant) {
        this.activity = activity;
        this.loader = loader;
        this.showMedia = showMedia;
        this.cta = cta;
        this.container = container;
        this.variant = variant;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader.Companion cache = NativeAdLoader.Companion;
        switch (variant) {
            case 0: cache.setCameraAd(nativeAd); break;
            case 1: cache.setDashboardAd(nativeAd); break;
            case 2: cache.setSettingAd(nativeAd); break;
            case 3: cache.setDocumentImageAd(nativeAd); break;
            case 4: cache.setCropImageAd(nativeAd); break;
            case 5: cache.setImportImageAd(nativeAd); break;
            case 6: cache.setFilterEditAd(nativeAd); break;
            case 7: cache.setIdCardAd(nativeAd); break;
            case 8: cache.setSaveImageAd(nativeAd); break;
            // Any variant outside 0 to 8 falls into the localization slot, so 9 ends here and so
            // does a negative value.
            default: cache.setLocalizationAd(nativeAd); break;
        }
        // Inflated with a null parent, so the view gets its layout params from the container when
        // it is added.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.admob_nav_layout_small_banner, null);
        loader.populateNativeAdView(nativeAd, adView, showMedia, cta);
        // Emptying the container first means a second load replaces the old ad view instead of
        // stacking under it.
        container.removeAllViews();
        container.addView(adView);
    }
}
