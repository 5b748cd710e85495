package app.core

interface Logger {
    fun log(msg: String)

    // Logs the simple class name and method name of the caller
    fun logCaller() {
        val stackTrace = Exception()
            .stackTrace
        // Frame 2 is taken as the caller; added wrapping shifts it.
        val caller = stackTrace[2]
        val simpleKlassName = caller.className.split('.').last()
        log("$simpleKlassName: ${caller.methodName}")
    }

    companion object {
        /**
         * Writes a caught exception to the Android log, for callers that hold no Logger.
         */
        @JvmStatic
        fun log(throwable: Throwable) {
            android.util.Log.w("Logger", throwable)
        }
    }
}
