package app.core

import io.reactivex.Completable

class UpdateCellphoneUseCase constructor(
    private val repository: AppRepository
) : UseCase<ValidateCadastralUpdateProcessRequest, Completable>() {

    /**
     * The returned Completable completes or fails with the repository call.
     */
    override fun build(params: ValidateCadastralUpdateProcessRequest): Completable =
        repository.validateCadastralUpdate(params)
}
