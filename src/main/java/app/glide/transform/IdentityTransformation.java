package app.glide.transform;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

import imageload.ResourceTransformation;

import imageresource.ImageResource;

public final class IdentityTransformation implements ResourceTransformation {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Adds no bytes to the digest; the output depends on no parameters.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {}

    // Hands the resource back unchanged.
    @Override
    public final ImageResource transform(f_2 pool, ImageResource resource, int outWidth, int outHeight) {
        return resource;
    }
}
