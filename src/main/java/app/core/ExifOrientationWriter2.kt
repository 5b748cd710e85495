/*
 * Records a photo's orientation in its EXIF data. writeOrientation maps the camera rotation to an
 * EXIF orientation constant, stores it as the orientation tag and saves the file.
 */
package app.core

import android.media.ExifInterface
import io.fotoapparat.exception.FileSaveException
import java.io.File
import java.io.IOException

object ExifOrientationWriter2 : ExifOrientationWriter {
    override fun writeOrientation(file: File, cameraRotationDegrees: Int) {
        try {
            val exif = ExifFileEditor(file.path)
            val orientation = toExifOrientation(cameraRotationDegrees)
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
            exif.saveAttributes()
        } catch (e: IOException) {
            throw FileSaveException(e)
        }
    }

    private fun toExifOrientation(cameraRotationDegrees: Int): Int {
        // Inverts the rotation. 90 gives 270 (ROTATE_270), 270 gives 90 (ROTATE_90), and 0 gives
        // 360 % 360 = 0 (NORMAL). Angles that are not multiples of 90 fall to NORMAL.
        return when ((360 - cameraRotationDegrees) % 360) {
            90 -> ExifInterface.ORIENTATION_ROTATE_90
            180 -> ExifInterface.ORIENTATION_ROTATE_180
            270 -> ExifInterface.ORIENTATION_ROTATE_270
            else -> ExifInterface.ORIENTATION_NORMAL
        }
    }
}
