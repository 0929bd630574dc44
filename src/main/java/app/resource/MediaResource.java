/*
 * Wraps one loaded object as a Glide Resource, with the type recording what it holds: 0 a Bitmap,
 * 1 a byte array, 2 an AnimatedImageDrawable, and 3 or any other value an arbitrary object such as
 * a File. Each Resource method switches on the type to report the class, return the object,
 * estimate its memory size and release it.
 */
package app.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class MediaResource implements com.bumptech.glide.load.engine.Resource {
        public final Object data;
        public final int type;

        /**
         * The type is not checked against obj. A mismatch surfaces later as a ClassCastException
         * in get, getSize or recycle.
         */
        public MediaResource(Object obj, int i) {
            this.type = i;
            this.data = obj;
        }

        /**
         * Checks for null itself and fixes the type at 1, unlike the general constructor.
         */
        public MediaResource(byte[] obj) {
            this.type = 1;
            if (obj == null) {
                throw new NullPointerException("Argument must not be null");
            }
            this.data = obj;
        }

        public MediaResource(File file) {
            this.type = 3;
            if (file == null) {
                throw new NullPointerException("Argument must not be null");
            }
            this.data = file;
        }

        // Class of the wrapped resource
        @Override
        public final Class getResourceClass() {
            switch (this.type) {
                case 0:
                    return Bitmap.class;
                case 1:
                    return byte[].class;
                case 2:
                    return Drawable.class;
                default:
                    // For type 3 and unknown types the class is read from the object at run time,
                    // for example File when the File constructor was used.
                    return this.data.getClass();
            }
        }

        @Override
        public final Object get() {
            switch (this.type) {
                case 0:
                    return (Bitmap) this.data;
                case 1:
                    return (byte[]) this.data;
                case 2:
                    return (AnimatedImageDrawable) this.data;
                default:
                    return this.data;
            }
        }

        // Size of the wrapped resource in bytes
        @Override
        public final int getSize() {
            switch (this.type) {
                case 0:
                    return com.bumptech.glide.util.Util.getBitmapByteSize((Bitmap) this.data);
                case 1:
                    return ((byte[]) this.data).length;
                case 2:
                    // Estimated as two full ARGB_8888 frames, 4 bytes per pixel times width times
                    // height times 2, so a 100 by 50 drawable counts as 40000 bytes.
                    return com.bumptech.glide.util.Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 1 * ((AnimatedImageDrawable) this.data).getIntrinsicWidth() * ((AnimatedImageDrawable) this.data).getIntrinsicHeight() * 2;
                default:
                    // Files and other objects count as 1 byte, whatever their real size.
                    return 1;
            }
        }

        // Releases the resource; only animated drawables need to be stopped
        @Override
        public final void recycle() {
            switch (this.type) {
                case 2:
                    ((AnimatedImageDrawable) this.data).stop();
                    ((AnimatedImageDrawable) this.data).clearAnimationCallbacks();
                    return;
                default:
                    // Bitmaps, byte arrays and other objects are left as they are; nothing is
                    // freed or pooled here.
                    return;
            }
        }
    }
