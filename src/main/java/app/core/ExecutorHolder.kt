/*
 * Holds three single-thread executors, each running its tasks one at a time in submission order,
 * and posts callbacks onto the main looper through one shared Handler.
 */
package app.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ExecutorHolder {

    val diskExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    val networkExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    fun postToMainThread(function: () -> Unit) = mainHandler.post(function)

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
}
