// Stand-in for the Fotoapparat camera library (not served by any registry here): it drives no camera.
package io.fotoapparat.result

/** Stand-in for a result that becomes available later; null means failure. */
class PendingResult<T> internal constructor(private val result: T?) {

    /** Hands the result (null on failure) to [observer]; the stand-in's result is there at once. */
    fun withObserver(observer: (T?) -> Unit) {
        observer(result)
    }
}
