/*
 * Asks searchAddressByCep for an Address; a null request throws NullPointerException before the
 * repository runs.
 */
package app.core

import io.reactivex.Single

class GetCadastralUpdateConsultCepUseCase(private val repository: CadastralUpdateRepository) : SingleUseCase() {
    fun execute(cepLookupRequest: CepLookupRequest?): Single<Address?> {
        return repository.searchAddressByCep(cepLookupRequest!!)
    }
}
