/*
 * Uploads the document request through OpenAccountRepository.uploadDocument, and completion or
 * error arrives through the returned Completable.
 */
package app.core

import io.reactivex.Completable

class SendDocumentImagesUseCase(private val repository: OpenAccountRepository) : UseCase() {

    fun execute(params: SendDocumentRequest): Completable {
        return repository.uploadDocument(params)
    }
}
