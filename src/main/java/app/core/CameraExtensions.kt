/*
 * Blocks the calling thread to open a camera session, take one photo and close the session even
 * when capture throws; a CameraException raised while closing is swallowed.
 */
package app.core

import io.fotoapparat.exception.camera.CameraException
import kotlinx.coroutines.runBlocking

fun CameraAction.runCameraBlocking(): CapturedPhoto = runBlocking {
    val session = execute()
    try {
        session.takePhoto()
    } finally {
        session.closeCamera()
    }
}

fun CameraSession.closeCamera() {
    closeCameraQuietly()
}

fun CameraSession.closeCameraQuietly() {
    try {
        close()
    } catch (e: CameraException) {
        // errors while closing are ignored
    }
}
