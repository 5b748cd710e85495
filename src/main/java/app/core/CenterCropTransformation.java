/*
 * Crops a bitmap so it fills the requested width and height by handing the work to the center-crop
 * helper, and makes every instance interchangeable for caching: any two compare equal, share one
 * hash and write the same identifier bytes into the disk cache key.
 */
package app.core;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Center-crop bitmap transformation; the identifier bytes below feed its disk cache key.
 */
public class CenterCropTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop"
            .getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(
            BitmapPool pool,
            Bitmap toTransform,
            int outWidth,
            int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        // Fixed value because equals treats all instances as one, so equal objects always hash
        // alike.
        return -599754482;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
