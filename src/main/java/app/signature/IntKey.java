/*
 * Pairs an int with another Glide key so one source can map to several cache entries: the digest
 * takes the inner key's bytes and then the number, and equality and hashing combine both parts.
 */
package app.signature;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class IntKey implements Key {

    public final int number;
    public final Key key;

    public IntKey(int number, Key key) {
        this.number = number;
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);

        // ByteBuffer is big-endian by default, so the number 258 adds the bytes 00 00 01 02 after
        // the inner key's bytes.
        byte[] array = ByteBuffer.allocate(4).putInt(number).array();
        messageDigest.update(array);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IntKey) {
            IntKey other = (IntKey) o;
            return number == other.number && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, number);
    }
}
