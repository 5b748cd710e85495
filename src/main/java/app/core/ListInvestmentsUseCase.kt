package app.core

class ListInvestmentsUseCase(private val repository: OpenAccountRepository) {

    /**
     * Returns the repository's list unchanged. Its elements are untyped, so callers must cast
     * them.
     */
    fun listAll(): ArrayList<*> = repository.getCountriesList()
}
