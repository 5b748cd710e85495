/*
 * Starts orientation listening and queues each reported state as an operation that updates the
 * orientation handler.
 */
package app.core

internal fun CameraAction.bindOrientation(orientationSensor: OrientationTracker) {
    orientationSensor.startListening { orientationState ->
        operationQueue().submit(OperationQueue.Operation(true) {
            orientationHandler().updateOrientation(orientationState)
        })
    }
}
