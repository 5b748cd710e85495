// Stand-in for the Fotoapparat camera library (not served by any registry here): it drives no camera.
package io.fotoapparat

import io.fotoapparat.result.PhotoResultProcessor

/** Stand-in for an opened camera. */
class CameraSession internal constructor() {

    /** Takes a photo: the stand-in's one plain image. */
    fun photoProcessor(): PhotoResultProcessor = PhotoResultProcessor()
}
