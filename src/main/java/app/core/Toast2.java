package app.core;

import android.content.Context;
import android.widget.Toast;

/** Shows a string resource as a toast. */
public final class Toast2 {

    private Toast2() {
    }

    public static void show(Context context, int resId, Context owner, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
