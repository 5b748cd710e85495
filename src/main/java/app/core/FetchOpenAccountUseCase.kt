package app.core

import io.reactivex.Completable

class FetchOpenAccountUseCase(private val repository: OpenAccountRepository) : CompletableUseCase() {

    /**
     * Uploads the given document through the repository and returns its Completable directly.
     */
    fun execute(params: DocumentRequest): Completable {
        return repository.uploadDocument(params)
    }
}
