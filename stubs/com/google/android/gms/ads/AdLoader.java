// Stand-in for the Mobile Ads SDK's native ad loader: each load makes one plain native ad (text
// fields filled, solid-colour icon and image, no video, no network) and reports it on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: no ad unit id", "com.google.android.gms.ads"));
                return;
            }
            if (nativeListener != null) nativeListener.onNativeAdLoaded(plainAd());
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    private static NativeAd plainAd() {
        VideoController videoController = new VideoController();
        Drawable mainImage = new ColorDrawable(Color.LTGRAY);
        MediaContent media = new MediaContent() {
            public VideoController getVideoController() { return videoController; }
            public boolean hasVideoContent() { return false; }
            public float getAspectRatio() { return 16f / 9f; }
            public Drawable getMainImage() { return mainImage; }
        };
        NativeAd.Image icon = new NativeAd.Image() {
            private final Drawable drawable = new ColorDrawable(Color.GRAY);
            public Drawable getDrawable() { return drawable; }
        };
        return new NativeAd() {
            public String getHeadline() { return "Test ad"; }
            public String getBody() { return "A plain test ad shown without a network."; }
            public String getCallToAction() { return "Open"; }
            public Image getIcon() { return icon; }
            public String getPrice() { return "Free"; }
            public String getStore() { return "Store"; }
            public Double getStarRating() { return 4.5; }
            public String getAdvertiser() { return "Test advertiser"; }
            public MediaContent getMediaContent() { return media; }
            // Does nothing here, while the Mobile Ads SDK releases the ad's resources.
            public void destroy() {}
        };
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The context is neither checked nor kept here, while the Mobile Ads SDK requires a
         * non-null context.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are ignored here, so their video settings have no effect, while the Mobile
         * Ads SDK applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
