package io.fotoapparat.exception.camera

/**
 * Fotoapparat's camera failure: thrown when the camera cannot be opened, configured or used.
 */
open class CameraException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause)
