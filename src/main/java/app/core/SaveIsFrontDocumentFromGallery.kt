package app.core

class SaveIsFrontDocumentFromGallery(private val repository: OpenAccountRepository) {

    /**
     * Stores whether the front document photo came from the gallery; the repository keeps it
     * under its political-exposure flag.
     */
    fun setFromGallery(isFromGallery: Boolean) {
        repository.setPoliticalExposure(isFromGallery)
    }
}
