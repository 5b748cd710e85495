// Stand-in for the Fotoapparat camera library (not served by any registry here): it drives no camera.
package io.fotoapparat.result

import android.graphics.Bitmap

/** Stand-in for a photo decoded to a bitmap. */
class BitmapPhoto(val bitmap: Bitmap)
