package factories;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.cache.DigestKeyHasher;
import app.pool.Producer;

/**
 * Glide's pool factories, told apart by kind as the build merged them: kind 26 makes the SHA-256
 * digest holders of the disk cache key generator. owner is the pool's holder.
 */
public final class TaggedFactory implements Producer {
    public final Object owner;
    public final int kind;

    public TaggedFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get2() {
        try {
            return new DigestKeyHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
