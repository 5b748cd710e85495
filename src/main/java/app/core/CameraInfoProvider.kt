package app.core

import android.hardware.Camera

object CameraInfoProvider {

    /**
     * id must be a camera index below Camera.getNumberOfCameras().
     */
    fun readCameraInfo(id: Int): CameraCharacteristics {
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(id, cameraInfo)
        val lensPosition = CameraLensUtils.toLensPosition(cameraInfo.facing)
        // The final argument is true only for front-facing lenses.
        return CameraCharacteristics(
                id,
                lensPosition,
                OrientationFactory.fromDegrees(cameraInfo.orientation),
                lensPosition == LensPosition.Front
        )
    }
}
