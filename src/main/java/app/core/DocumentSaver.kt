package app.core

/**
 * Stores the identity document the user typed in the document step, through the repository.
 */
class DocumentSaver(private val repository: OpenAccountRepository) {
    fun saveDocument(document: Document) {
        repository.saveDocumentInfo(document)
    }
}
