// Stand-in for Firebase Cloud Messaging's message: the data and notification fields of a delivered intent.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a delivered intent's extras as the message's data and notification, treating an absent
 * bundle as an empty one.
 */
public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    /** The data payload: every string extra but the reserved keys. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            boolean reserved = key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                    || key.equals("message_type") || key.equals("collapse_key");
            if (!reserved && value instanceof String) data.put(key, (String) value);
        }
        return data;
    }

    /**
     * Only the gcm.n. title and body keys are read, so a notification carrying neither gives null
     * here; the SDK's Notification has more fields.
     */
    public Notification getNotification() {
        String title = bundle.getString("gcm.n.title"), body = bundle.getString("gcm.n.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        private final String title, body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
