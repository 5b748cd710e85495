package app.core

import io.reactivex.Completable

/**
 * Use case that accepts the user terms through [UserTermsRepository].
 */
class AcceptUserTermsUseCase (private val repository: UserTermsRepository) : UseCase() {

    fun execute(email: String): Completable {
        // The repository's Completable is returned unchanged; the caller decides when to
        // subscribe.
        return repository.acceptUserTerms(email)
    }
}
