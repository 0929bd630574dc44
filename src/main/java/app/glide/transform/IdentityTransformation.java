/*
 * A Glide transformation that returns every resource unchanged, shared through one static instance
 * so that callers need not create their own.
 */
package app.glide.transform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation implements Transformation {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Writes nothing into the digest, so this transformation adds no bytes to the disk cache key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {}

    // Hands the resource back unchanged.
    @Override
    public final Resource transform(Context pool, Resource resource, int outWidth, int outHeight) {
        return resource;
    }
}
