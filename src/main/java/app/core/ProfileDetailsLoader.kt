package app.core

/**
 * Classe de utilidade para ler os detalhes do perfil
 *
 * @param repository instancia do [InvestmentRepository3].
 */
class ProfileDetailsLoader(
        private val repository: InvestmentRepository3
) : SingleUseCase() {

    /**
     * Carrega os detalhes do perfil
     *
     * @return detalhes do perfil do usuário.
     */

    fun fetchDetails(clientCode: String?) = repository.fetchWithToken(clientCode!!)
}
