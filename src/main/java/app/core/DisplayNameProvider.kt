package app.core

/**
 * use case
 */
class DisplayNameProvider(private val repository: CadastralUpdateRepository) {

    /**
     * The display name is the repository's formatted address, returned unchanged.
     */
    fun getDisplayName() = repository.getFormattedAddress()

}
