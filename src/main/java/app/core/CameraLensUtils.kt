package app.core

import android.hardware.Camera
import io.fotoapparat.exception.camera.CameraException

/**
 * Returns the lowest camera id whose lens matches. Throws CameraException when none matches,
 * including when the device reports zero cameras.
 */
internal fun LensPosition.findCameraId(): Int {
    val numberOfCameras = Camera.getNumberOfCameras()

    return (0 until numberOfCameras)
        .find { this == CameraInfoProvider.readCameraInfo(it).lensPosition }
        ?: throw CameraException("Device has no camera for the desired lens position(s).")
}

internal fun toLensPosition(position: Int): LensPosition {
    // Only these three values are accepted; any other position throws.
    return when (position) {
        Camera.CameraInfo.CAMERA_FACING_BACK -> LensPosition.Back
        Camera.CameraInfo.CAMERA_FACING_FRONT -> LensPosition.Front
        2 -> LensPosition.External
        else -> throw IllegalArgumentException(
            "Lens position $position is not supported."
        )
    }
}
