/*
 * Turns screen, device and camera orientations into preview rotation, capture rotation and display
 * offset, selecting a formula by the mirrored flag.
 */
package app.core

object OrientationUtils {

    fun getPreviewRotation(
        screenOrientation: CameraFormat,
        cameraOrientation: CameraFormat,
        mirrored: Boolean
    ): CameraFormat {
        val screenDegree = screenOrientation.degrees
        val cameraDegree = cameraOrientation.degrees
        // Unmirrored camera 90 and screen 0 give (90 - 0 + 360) % 360 = 90. Mirrored camera 270
        // and screen 90 give (360 - 0) % 360 = 0.
        val rotation = if (mirrored) {
            ((360 - (cameraDegree + screenDegree) % 360) % 360)
        } else {
            ((cameraDegree - screenDegree) + 360) % 360
        }
        return OrientationFactory.fromDegrees(rotation)
    }

    fun getCaptureRotation(
        deviceOrientation: CameraFormat,
        cameraOrientation: CameraFormat,
        mirrored: Boolean
    ): CameraFormat {
        val deviceDegree = deviceOrientation.degrees
        val cameraDegree = cameraOrientation.degrees
        val rotation = if (mirrored) {
            (cameraDegree - deviceDegree + 360) % 360
        } else {
            (cameraDegree + deviceDegree) % 360
        }
        // This returns the complement of the summed angle. Unmirrored camera 90 and device 0 give
        // rotation 90, so 270 is passed on.
        return OrientationFactory.fromDegrees(360 - rotation)
    }

    fun getDisplayOffset(
        screenOrientation: CameraFormat,
        cameraOrientation: CameraFormat,
        mirrored: Boolean
    ): CameraFormat {
        // Adding 720 keeps the sum non-negative before the modulo. Mirrored screen 270 and camera
        // 270 give (-270 + 720 - 270) % 360 = 180.
        val degrees = (if (mirrored) {
            ((-1) * screenOrientation.degrees + 720 - cameraOrientation.degrees) % 360
        } else {
            (720 + screenOrientation.degrees - cameraOrientation.degrees) % 360
        })

        return OrientationFactory.fromDegrees(degrees)
    }
}
