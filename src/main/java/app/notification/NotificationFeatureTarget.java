/*
 * Glide target that puts a loaded bitmap into the iv_feature image of a notification's
 * RemoteViews, then builds the notification from the given builder and posts it under
 * notificationId. The notification is posted only from onResourceReady, so when the image never
 * arrives this target posts nothing. Building happens after the bitmap is set, so a notification
 * whose custom view is these RemoteViews carries the image.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.RemoteViews;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fcm.MyFirebaseMessagingService;
import androidx.core.app.NotificationCompat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;



public final class NotificationFeatureTarget extends CustomTarget<Bitmap> {

    public final MyFirebaseMessagingService service;
    public final RemoteViews remoteViews;
    public final NotificationManager notificationManager;
    /**
     * The id passed to notify; posting again with the same id replaces the notification already
     * shown under it.
     */
    public final int notificationId;
    public final NotificationCompat.Builder builder;

    public NotificationFeatureTarget(MyFirebaseMessagingService service, RemoteViews remoteViews, NotificationManager notificationManager, int notificationId, NotificationCompat.Builder builder) {
        this.service = service;
        this.remoteViews = remoteViews;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.builder = builder;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        Log.d(service.tag, "onResourceReady: feature");
        remoteViews.setImageViewBitmap(R.id.iv_feature, bitmap);
        Notification notification = builder.build();
        // Posting here means the notification appears only once the feature image has loaded.
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
