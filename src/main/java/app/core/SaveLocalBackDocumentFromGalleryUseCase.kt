/*
 * Passes the boolean argument to OpenAccountRepository.setAcceptedTerms and returns nothing.
 */
package app.core

class SaveLocalBackDocumentFromGalleryUseCase constructor(private val repository: OpenAccountRepository) {

    fun execute(aceept: Boolean) {
        repository.setAcceptedTerms(aceept)
    }

}
