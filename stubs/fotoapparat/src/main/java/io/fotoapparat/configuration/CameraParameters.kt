// Stand-in for the Fotoapparat camera library (not served by any registry here): it drives no camera.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.FlashMode
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Size
import io.fotoapparat.preview.FrameBuffer

/** Stand-in for a camera configuration: each selector picks one of the values the camera offers. */
class CameraParameters(
    val photoSize: (Iterable<Size>) -> Size?,
    val previewSize: (Iterable<Size>) -> Size?,
    val flashMode: (Iterable<FlashMode>) -> FlashMode?,
    val focusMode: (Iterable<FocusMode>) -> FocusMode?,
    val frameProcessor: (FrameBuffer) -> Unit,
    val fpsRange: (Iterable<FpsRange>) -> FpsRange?
)
