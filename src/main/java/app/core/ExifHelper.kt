package app.core

import android.media.ExifInterface
import java.io.File

/**
 * Copies the EXIF orientation of one image file to another, so a scaled copy of a photo keeps
 * the way the original is turned.
 */
object ExifHelper {
    fun copyExifOrientation(source: File, target: File) {
        val orientation = ExifInterface(source.path).getAttribute(ExifInterface.TAG_ORIENTATION) ?: return
        val targetExif = ExifInterface(target.path)
        targetExif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
        targetExif.saveAttributes()
    }
}
