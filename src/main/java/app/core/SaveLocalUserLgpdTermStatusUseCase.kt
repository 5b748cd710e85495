/*
 * Sends an LGPD term status body through the settings wrapper and returns its Completable.
 */
package app.core

import io.reactivex.Completable

class SaveLocalUserLgpdTermStatusUseCase(
    private val repository: GlobalSettingsWrapper
) : BaseUseCase2() {

    fun execute(params: GetLgpdStatusResponseBody): Completable {
        return repository.sendStatus(params)
    }
}
