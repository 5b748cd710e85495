/*
 * Pairs a bitmap with a rotation angle in degrees.
 */
package app.core

import android.graphics.Bitmap

data class BitmapPhoto(
    val bitmap: Bitmap,
    val rotationDegrees: Int,
)
