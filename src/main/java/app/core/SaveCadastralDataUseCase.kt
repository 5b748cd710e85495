/*
 * Saves a start-process response through the repository, returning a Completable.
 */
package app.core

import io.reactivex.Completable

class SaveCadastralDataUseCase( private val repository: CadastralRepository) : UseCase() {
    fun execute(params: RegisterDeviceStartProcessResponse): Completable = repository.saveData(params)
}
