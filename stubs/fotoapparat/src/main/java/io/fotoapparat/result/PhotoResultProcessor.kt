// Stand-in for the Fotoapparat camera library (not served by any registry here): it drives no camera.
package io.fotoapparat.result

import java.io.File

/**
 * Stand-in for the result of taking a photo. The stand-in takes none, so each result reports no photo:
 * its observers get null, as they do on the library's failures.
 */
class PhotoResultProcessor internal constructor() {

    /** Would write the photo as JPEG to [file]; writes nothing and reports null. */
    fun encodeToFile(file: File): PendingResult<Unit> = PendingResult(null)

    /** Would decode the photo to a bitmap; reports null. */
    fun transformSize(): PendingResult<BitmapPhoto> = PendingResult(null)
}
