package app.core

import io.reactivex.Completable

class CompletableIdUseCase(private val repository: AccountRepository) : UseCase<Int>() {

    /**
     * Completes or fails exactly as the repository's status update does.
     */
    override fun buildUseCaseCompletable(id: Int): Completable {
        return repository.updateStatus(id)
    }
}
