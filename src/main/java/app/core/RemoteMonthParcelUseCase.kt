package app.core

import io.reactivex.Single

/**
 * Classe de utilidade para ler os detalhes do perfil
 *
 * @param repository instancia do [VehicleInvestmentRepository].
 */
class RemoteMonthParcelUseCase(
        private val repository: VehicleInvestmentRepository
) : SingleUseCase() {

    /**
     * Carrega os detalhes do perfil
     *
     * @return detalhes do perfil do usuário.
     */

    @Suppress("UNCHECKED_CAST")
    fun fetchDetails(clientCode: String?): Single<EasyCarInvestmentProductResponseBody> =
        repository.fetchWithToken(clientCode!!) as Single<EasyCarInvestmentProductResponseBody>
}
