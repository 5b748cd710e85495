package app.core

import io.reactivex.Completable

class SaveCadastralDataUseCase( private val repository: CadastralRepository) : UseCase() {
    /**
     * The whole response is passed to the repository unfiltered.
     */
    override fun execute(params: RegisterDeviceStartProcessResponse): Completable = repository.saveData(params)
}
