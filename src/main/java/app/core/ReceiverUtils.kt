/*
 * Stops the given tracker by delegating to stopListening.
 */
package app.core

fun close(tracker: OrientationTracker) {
    tracker.stopListening()
}
