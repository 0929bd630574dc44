/*
 * Key that combines a model with a width and a height. obtain draws keys from a shared pool and
 * resets both sizes to 0.
 */
package media.loader;

import java.util.ArrayDeque;

import com.bumptech.glide.util.Util;

public final class SizedKey {
    public static final ArrayDeque<SizedKey> POOL;
    public Object model;
    public int width;
    public int height;

    static {
        // Makes sure Util is initialized first
        Util.isOnMainThread();
        POOL = new ArrayDeque<>(0);
    }

    public static SizedKey obtain(Object model) {
        SizedKey key;
        synchronized (POOL) {
            // The pool is locked only while polling; after that, the polled key belongs to the
            // caller alone.
            key = (SizedKey)POOL.poll();
        }
        if (key == null) {
            key = new SizedKey();
        }
        key.model = model;
        key.height = 0;
        key.width = 0;
        return key;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof SizedKey)) {
            return false;
        }
        SizedKey other = (SizedKey)o;
        // A null model throws NullPointerException here and in hashCode.
        return height == other.height && width == other.width && model.equals(other.model);
    }

    @Override
    public final int hashCode() {
        // For width 2 and height 3: ((2*31)+3)*31 = 2015, plus the model's hash.
        int hash = ((width * 31) + height) * 31;
        return hash + model.hashCode();
    }
}
