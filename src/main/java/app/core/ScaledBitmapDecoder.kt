/*
 * Decodes a captured photo into a BitmapPhoto sized by the supplied resolution transformer. It
 * first decodes at a computed sample size and then scales exactly to the target only when the
 * dimensions still differ. As a function type, it can be passed wherever a
 * CapturedPhoto-to-BitmapPhoto function is expected.
 */
package app.core

import android.graphics.Bitmap
import io.fotoapparat.exception.UnableToDecodeBitmapException

/**
 * Specification of a function that transforms a captured photo to a
 * BitmapPhoto with transformed size.
 */
class ScaledBitmapDecoder(private val sizeTransformer: (Resolution) -> Resolution) :
  (CapturedPhoto) -> BitmapPhoto {

  fun decode(input: CapturedPhoto): BitmapPhoto {
    val originalResolution = input.getResolution()
    val targetResolution = sizeTransformer(originalResolution)
    val sampleSize = calculateSampleSize(originalResolution, targetResolution)
    val bitmap =
      decodeBitmap(input, sampleSize) ?: throw UnableToDecodeBitmapException()
    val scaledBitmap =
      if (bitmap.width != targetResolution.width || bitmap.height != targetResolution.height) {
        Bitmap.createScaledBitmap(bitmap, targetResolution.width, targetResolution.height, true)
      } else {
        bitmap
      }
    // Rotation is carried over as metadata; the pixels are not rotated here.
    return BitmapPhoto(scaledBitmap, input.rotationDegrees)
  }

  override fun invoke(input: CapturedPhoto): BitmapPhoto {
    return decode(input)
  }
}
