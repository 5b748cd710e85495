/*
 * Builds Handlers whose messages can skip sync barriers, calling Handler.createAsync by reflection
 * on API 28+ and the three-argument async constructor below it, else a plain Handler. On first use
 * the object wraps a main-looper handler in DelayedHandler, or holds null if that construction
 * throws.
 */
package app.core

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {
    @Volatile private var choreographer: Choreographer? = null

    /**
     * Null when any step above throws, so every caller must cope with a missing main handler.
     */
    val mainHandler: BaseDelayedHandler? = try {
        DelayedHandler(createHandler(Looper.getMainLooper(), true))
    } catch (ignored: Throwable) { null }

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // Reflection failures here are not caught and propagate to the caller.
                return Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // If the constructor is absent, NoSuchMethodException is swallowed and control
                // reaches the plain Handler fallback.
                try {
                    return Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        .newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) { }
            }
        }
        return Handler(looper)
    }
}
