/*
 * Saves a captured photo to a file and then writes its orientation as EXIF data, turning open and
 * write errors into FileSaveException.
 */
package app.core

import io.fotoapparat.exception.FileSaveException
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

internal class FileImageSaver(private val file: File, private val exifOrientationWriter: ExifOrientationWriter) : ((CapturedPhoto)) -> Unit {
    override fun invoke(input: CapturedPhoto) {
        val outputStream = try {
            FileOutputStream(file).buffered()
        } catch (e: FileNotFoundException) {
            throw FileSaveException(e)
        }

        try {
            ImageStreamWriter.write(input, outputStream)
            // Runs only after the image bytes are written, because it updates the file just saved.
            exifOrientationWriter.write(file, input.orientation)
        } catch (e: IOException) {
            throw FileSaveException(e)
        }
    }


}
