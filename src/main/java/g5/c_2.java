package g5;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide's CustomTarget for a bitmap, under its shrunk names: c = onResourceReady, h = onLoadCleared. */
public abstract class c_2 extends CustomTarget<Bitmap> {

    public abstract void c(Object resource);

    public abstract void h(Drawable placeholder);

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        c(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        h(placeholder);
    }
}
