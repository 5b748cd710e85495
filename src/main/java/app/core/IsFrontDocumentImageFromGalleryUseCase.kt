/*
 * Answers hasLiquidity with the repository's process-complete flag, returned unchanged.
 */
package app.core

class IsFrontDocumentImageFromGalleryUseCase(private val repository: OpenAccountRepository) {

    fun hasLiquidity(): Boolean = repository.isProcessComplete()
}
