/*
 * Hands cadastral-update validation to the repository as a Completable use case.
 */
package app.core

import io.reactivex.Completable

class UpdateCellphoneUseCase constructor(
    private val repository: CadastralUpdateRepository
) : UseCase() {

    fun execute(params: ValidateCadastralUpdateProcessRequest): Completable =
        repository.validateCadastralUpdate(params)
}
