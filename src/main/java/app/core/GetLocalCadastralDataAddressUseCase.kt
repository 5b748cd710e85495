/*
 * Returns the repository's stored Address via getAddress, synchronously, on each call.
 */
package app.core

class GetLocalCadastralDataAddressUseCase(private val repository: CadastralUpdateRepository) {

    fun getAddress(): Address = repository.getAddress()
}
