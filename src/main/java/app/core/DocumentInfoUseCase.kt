package app.core

/**
 * The document number the cadastral update loaded, masked, as the document check shows it.
 */
class DocumentInfoUseCase(private val repository: CadastralUpdateRepository) {
    fun getStockName(): String? = repository.getOccupationCode()
}
