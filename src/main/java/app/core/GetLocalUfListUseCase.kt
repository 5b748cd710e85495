package app.core

/**
 * Reads the list of Brazilian state codes (UFs) kept in the local cadastral data.
 */
class GetLocalUfListUseCase(private val repository: CadastralUpdateRepository) {
    fun getUfList(): List<String> = repository.getCities()
}
