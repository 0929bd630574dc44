/*
 * Glide key around any non-null object: the disk-cache digest sees only the object's toString()
 * encoded with Key.CHARSET, while equals and hashCode delegate to the object itself.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(Object o) {
        if (o == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.value = o;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two values with the same string form feed identical bytes to the digest even when equals
        // tells them apart.
        messageDigest.update(value.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + value + '}';
    }
}
