package io.fotoapparat.exception.camera;

/**
 * Stand-in for Fotoapparat's camera failure (the library is not served here): thrown when the camera
 * cannot be opened, configured or used.
 */
public class CameraException extends RuntimeException {

    public CameraException(String message) {
        super(message);
    }

    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
