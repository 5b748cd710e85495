// Stand-in for the Fotoapparat camera library (not served by any registry here): it drives no camera.
package io.fotoapparat

import android.content.Context
import android.widget.FrameLayout
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.parameter.ScaleType

/**
 * Stand-in for the library's camera controller: runs the camera shown in [view] while started. It opens no
 * camera, so [start] and [stop] do nothing visible and [onCameraException] is never called; a photo
 * taken through [camera] is one plain image.
 */
class CameraController(
    private val context: Context,
    private val view: FrameLayout,
    private val scaleType: ScaleType,
    private val onCameraException: (CameraException) -> Unit
) {

    /** Would open the camera and start the preview; the stand-in has none. */
    fun start() {
    }

    /** Would stop the preview and close the camera; the stand-in has none open. */
    fun stop() {
    }

    /** The camera to take a photo with. */
    fun camera(): CameraSession = CameraSession()
}
