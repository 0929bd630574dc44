/*
 * Glide target that puts a loaded bitmap into the iv_icon image of the given RemoteViews and logs
 * under the service's tag. It posts no notification itself, so the icon shows only in a
 * notification built from these RemoteViews after this callback has run.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.RemoteViews;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fcm.MyFirebaseMessagingService;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;


public final class NotificationIconTarget extends CustomTarget<Bitmap> {

    public final MyFirebaseMessagingService service;
    public final RemoteViews remoteViews;

    public NotificationIconTarget(MyFirebaseMessagingService service, RemoteViews remoteViews) {
        this.service = service;
        this.remoteViews = remoteViews;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        Log.d(service.tag, "onResourceReady: icon");
        remoteViews.setImageViewBitmap(R.id.iv_icon, bitmap);
    }

    /**
     * Empty: clearing the load leaves the icon already set in the RemoteViews unchanged.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
