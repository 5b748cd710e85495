/*
 * Runs a CameraAction's execute() inside runBlockingTask and returns its awaited ActionResult.
 */
package app.core

fun CameraAction.runBlocking(): ActionResult = runBlockingTask { execute().await() }
