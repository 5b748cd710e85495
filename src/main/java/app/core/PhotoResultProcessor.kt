/*
 * Wraps a photo's PendingResult and derives new pending results from it with one transform each.
 * One transform writes the image to a file with an EXIF orientation writer, and the other decodes
 * a scaled bitmap. The factory builds the wrapped result from a Future and a logger.
 */
package app.core

import java.io.File
import java.util.concurrent.Future

class PhotoResultProcessor(
    private val pendingResult: PendingResult
) {

    companion object Factory {
        fun createFromFuture(photoFuture: Future<*>, logger: Logger2): PhotoResultProcessor {
            return PhotoResultProcessor(
                PendingResult.fromFuture(photoFuture, logger)
            )
        }
    }

    fun encodeToFile(file: File): PendingResult {
        return pendingResult.transform(
            FileImageSaver(
                file,
                ExifOrientationWriter2.instance
            )
        )
    }

    fun transformSize(
        sizeTransformer: (Size?) -> Size? = identityFunction()
    ): PendingResult {
        return pendingResult.transform(
            ScaledBitmapDecoder(
                sizeTransformer
            )
        )
    }
}
