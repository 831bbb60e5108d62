/*
 * Plugs into Glide as a transformation whose transform hands back the given resource, ignoring the
 * context and the requested width and height.
 */
package imagetransform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

/** Transformation that returns the resource unchanged. */
public final class IdentityTransformation implements Transformation {

    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final IdentityTransformation Companion = new IdentityTransformation();

    /**
     * Adds nothing to the digest, so applying this transformation leaves the disk cache key
     * unchanged.
     */
    @Override // imageload.Transformation
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override // imageload.Transformation
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        return resource;
    }
}
