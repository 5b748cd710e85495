package app.core

import android.util.Log

/**
 * Crash-report log of the document upload (the app's crash reporter, FirebaseCrashlytics, is not
 * available here): records exceptions and breadcrumb messages in the device log.
 */
class CrashLogger private constructor() {

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "Non-fatal exception", throwable)
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "CrashLogger"
        private val INSTANCE = CrashLogger()

        fun instance(): CrashLogger = INSTANCE
    }
}
