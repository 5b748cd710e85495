/*
 * Starts a camera once. It prepares the action, opens the session and sizes the camera view from
 * the session's preview resolution. It then attaches the view's surface, starts the preview and
 * binds orientation tracking. A CameraException from these steps goes to the error callback and
 * skips the orientation binding.
 */
package app.core

import io.fotoapparat.exception.camera.CameraException
import java.io.IOException

abstract class CameraStarter
{
    companion object
    {
        fun startCamera(cameraAction: CameraAction, orientationSensor: OrientationTracker, mainThreadErrorCallback: (CameraException) -> Unit) {
            // Throws IllegalStateException, which the catch below does not handle, when the action
            // already reports itself started.
            check(!cameraAction.isStarted()) { "Camera has already started!" }
            try {
                startPreview(cameraAction, orientationSensor)
                bindOrientation(cameraAction, orientationSensor)

            } catch (exception: CameraException) {
                mainThreadErrorCallback(exception)
            }
        }

        private fun startPreview(cameraAction: CameraAction, orientationSensor: OrientationTracker) {
            cameraAction.prepare()
            val session = cameraAction.getSession().apply {
                open()

                capture(cameraAction, this)
                setDisplayOrientation(orientationSensor.getOrientation())
            }
            // Read only after the session is opened, and handed to the view before prepareView and
            // the surface binding.
            val previewResolution = session.getPreviewResolution()
            cameraAction.getCameraView().apply {
                setScaleType(cameraAction.getScaleType())
                setPreviewResolution(previewResolution)
            }
            cameraAction.prepareView()
            // An IOException here is logged and rethrown as a CameraException for startCamera to report.
            try {
                session.setDisplaySurface(cameraAction.getCameraView().getPreview())
                session.startPreview()
            } catch (e: IOException) {
                cameraAction.getLogger().log("Can't start preview because of the exception: $e")
                throw CameraException("Can't start preview", e)
            }
        }
    }

}
