/*
 * Handles each incoming push. It reads the data map, makes sure the notification channel exists,
 * fills a custom layout with the text and builds the notification. It then hands the layout and
 * builder to two Glide image targets on the main thread. Both targets fill the same RemoteViews.
 * The feature target also gets the manager, id and builder, which it needs to post.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;

import java.util.Map;

import app.notification.NotificationFeatureTarget;
import app.notification.NotificationIconTarget;
import androidx.core.app.NotificationCompat;

/**
 * Posts a pushed message as a custom notification: the data's title and body beside its icon
 * picture, with its feature picture below. The notification is posted once the feature picture
 * has loaded; a tap opens the app.
 */
public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    public final String tag = "MyFirebaseMessaging";
    /**
     * The same channel id is used to create the channel and to build the notification; on Android
     * 8 and later they must match.
     */
    private static final String CHANNEL = "messages";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8 (API 26). Creating one again with the same id
            // adds no second channel, so this runs on every message.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_custom);
        // The same views serve as both the collapsed and the expanded content below.
        remoteViews.setTextViewText(R.id.tv_title, data.get("title"));
        remoteViews.setTextViewText(R.id.tv_body, data.get("body"));
        // CLEAR_TOP removes any activities above an existing MainActivity instead of stacking a
        // new one over them.
        Intent open = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL);
        // Request code 0 gives every message the same PendingIntent, which carries no per-message
        // extras. FLAG_IMMUTABLE is required when targeting Android 12 and later.
        builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
        // The id comes from the clock, so a new message gets its own notification instead of
        // replacing the last one. The modulo maps any non-negative long into 0..2147483646.
        int notificationId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        // Glide starts loads on the main thread only; the icon is asked for first.
        new Handler(Looper.getMainLooper()).post(() -> {
            Glide.with(getApplicationContext()).asBitmap().load(data.get("icon"))
                    .into(new NotificationIconTarget(this, remoteViews));
            Glide.with(getApplicationContext()).asBitmap().load(data.get("feature"))
                    .into(new NotificationFeatureTarget(this, remoteViews, manager, notificationId, builder));
        });
    }
}
