package a0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;

/** View lookups under their shrunk name: i finds a child view by id, k loads a drawable. */
public final class g_2 {

    private g_2() {
    }

    public static <T extends View> T i(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static Drawable k(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
