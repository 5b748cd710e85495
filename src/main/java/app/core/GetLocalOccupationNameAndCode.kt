package app.core

/**
 * Reads the occupation (name and code) kept in the local cadastral data; null when none is stored.
 */
class GetLocalOccupationNameAndCode(private val repository: CadastralUpdateRepository) {
    fun execute(): OccupationItem? = repository.getCadastralProfile()
}
