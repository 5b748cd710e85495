// Stand-in for the Fotoapparat camera library (not served by any registry here): it drives no camera.
package io.fotoapparat.result

import android.graphics.Bitmap
import android.graphics.Color
import java.io.File

/**
 * Stand-in for the result of taking a photo. A camera is a device: the stand-in's photo is one plain
 * light-grey image (1280x960), as a real camera would hand one back.
 */
class PhotoResultProcessor internal constructor() {

    private val photo: Bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }

    /** Writes the photo as JPEG to [file]. */
    fun encodeToFile(file: File): PendingResult<Unit> =
        PendingResult(file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }.let { })

    /** The photo decoded to a bitmap. */
    fun transformSize(): PendingResult<BitmapPhoto> = PendingResult(BitmapPhoto(photo))
}
