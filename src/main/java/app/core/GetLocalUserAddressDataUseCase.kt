/*
 * getDisplayName returns getFormattedAddress's result, with its type inferred from the repository.
 */
package app.core

/**
 * use case
 */
class GetLocalUserAddressDataUseCase(private val repository: CadastralUpdateRepository) {

    fun getDisplayName() = repository.getFormattedAddress()

}
