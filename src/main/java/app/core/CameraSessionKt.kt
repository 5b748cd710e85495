/*
 * Applies an action's capturing state and photo processor to the session, blocking the calling
 * thread until the coroutine work finishes.
 */
package app.core

import kotlinx.coroutines.runBlocking

fun capture(action: CameraAction, session: CameraSession): Unit {
   runBlocking {
      val changeCapturingState = action.getCapturingState(session)
      val photoProcessor = action.getPhotoProcessor()
      session.updateCapturingState(changeCapturingState)
      session.updatePhotoProcessor(photoProcessor)
   }
}
