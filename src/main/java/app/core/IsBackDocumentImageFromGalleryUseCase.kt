/*
 * Reports availability as the repository's SMS-verified flag, returned unchanged.
 */
package app.core

class IsBackDocumentImageFromGalleryUseCase(private val repository: OpenAccountRepository) {
    fun isAvailable(): Boolean {
        return repository.isSmsVerified()
    }
}
