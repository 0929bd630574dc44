package y0;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/** NotificationCompat.Builder under its shrunk name: a = build. */
public final class w_2 extends NotificationCompat.Builder {

    public w_2(Context context, String channelId) {
        super(context, channelId);
    }

    public android.app.Notification a() {
        return build();
    }
}
