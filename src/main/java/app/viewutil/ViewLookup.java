package app.viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view binding library's child lookup under the name the bindings call. */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
