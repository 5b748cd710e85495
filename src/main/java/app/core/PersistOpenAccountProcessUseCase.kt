package app.core

import io.reactivex.Completable

class PersistOpenAccountProcessUseCase(private val repository: OpenAccountRepository) : UseCase() {

    override fun execute(params: ProcessResponse): Completable {
        // Returns the repository's Completable unchanged; callers subscribe and handle its errors.
        return repository.persistOpenAccountProcess(params)
    }

}
