package app.messaging;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs the outcome of a subscription to the app's messaging topic; kind tells which call made it. */
public final class TopicCompleteListener implements OnCompleteListener<Void> {
    public final int kind;

    public TopicCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        Log.d("TopicComplete", "subscribe (" + kind + "): " + (task.isSuccessful() ? "done" : "failed"));
    }
}
