/*
 * Wraps a camera error callback so that it runs on the main thread. Errors raised on another
 * thread are reposted through ExecutorHolder. Errors already on the main thread call the callback
 * directly.
 */
package app.core

import android.os.Looper
import io.fotoapparat.exception.camera.CameraException

fun mainThreadErrorHandler(onError: (CameraException) -> Unit): (CameraException) -> Unit {
   return CameraErrorHandler(onError)
}

private class CameraErrorHandler(private val onError: (CameraException) -> Unit) : (CameraException) -> Unit {
   override fun invoke(cameraException: CameraException): Unit {
      handle(cameraException)
   }

   private fun handle(cameraException: CameraException): Unit {
      if(Looper.myLooper() != Looper.getMainLooper()) {
         ExecutorHolder.postToMainThread({
            onError.invoke(cameraException)
         })
      } else {
         onError.invoke(cameraException)
      }

   }
}
