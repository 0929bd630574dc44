// Stand-in for the Mobile Ads SDK's media content of a native ad: a main image, no video.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();

    float getAspectRatio();

    Drawable getMainImage();
}
