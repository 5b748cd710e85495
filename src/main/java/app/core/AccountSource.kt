package app.core

import io.reactivex.Completable

/**
 * Local store of the user's easy-car programme status.
 */
interface AccountSource {
    fun saveParams(params: EasyCarUserStatusResponseBody): Completable
}
