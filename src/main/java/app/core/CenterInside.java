/*
 * Glide bitmap transformation that delegates to BitmapTransforms.centerInside with the requested
 * output size. Its disk cache key is a fixed byte string, and equals and hashCode treat every
 * instance as equal, so cached results are shared across instances.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CenterInside extends BitmapTransformation {
   public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.CHARSET);

   @Override
   public void updateDiskCacheKey(@NonNull MessageDigest digest) {
      digest.update(ID_BYTES);
   }

   @Nullable
   @Override
   public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
      return BitmapTransforms.centerInside(pool, toTransform, outWidth, outHeight);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof CenterInside;
   }

   @Override
   public int hashCode() {
      // Constant hash stays consistent with equals, which accepts any CenterInside.
      return -670243078;
   }
}
