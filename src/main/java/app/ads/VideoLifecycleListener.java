/*
 * Video lifecycle callbacks with no overrides, so each keeps its inherited behaviour.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
}
