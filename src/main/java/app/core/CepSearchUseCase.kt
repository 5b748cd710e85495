package app.core

/**
 * Use case para buscar CEP.
 */
class CepSearchUseCase(
    private val repository: OpenAccountRepository
) {
    /**
     * Only forwards the CEP to saveZipCode; nothing is returned.
     */
    fun search(cep: String) {
        // Delega para o repository
        repository.saveZipCode(cep)
    }
}
