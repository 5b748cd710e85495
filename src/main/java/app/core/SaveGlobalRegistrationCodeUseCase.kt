/*
 * Sends the code string to GlobalSettingsWrapper.submitCode and returns that call's Completable
 * unchanged.
 */
package app.core

import io.reactivex.Completable

class SaveGlobalRegistrationCodeUseCase(private val repository: GlobalSettingsWrapper) : UseCase() {
    fun execute(params: String): Completable {
        return repository.submitCode(params)
    }
}
