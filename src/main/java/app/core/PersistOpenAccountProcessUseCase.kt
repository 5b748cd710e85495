package app.core

import io.reactivex.Completable

class PersistOpenAccountProcessUseCase(private val repository: OpenAccountRepository) : UseCase() {

    fun execute(params: ProcessResponse): Completable {
        // Saves when subscribed, on the caller's scheduler; callers subscribe and handle its errors.
        return Completable.fromAction { repository.persistOpenAccountProcess(params) }
    }

}
