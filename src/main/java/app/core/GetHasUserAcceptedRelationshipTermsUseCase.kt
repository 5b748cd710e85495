package app.core

/**
 * Caso de uso que verifica se a ação é permitida.
 *
 * @param repository instancia do repositório consultado.
 */
class GetHasUserAcceptedRelationshipTermsUseCase(
        private val repository: DashboardRepository
) {
    /**
     * Verifica se a ação é permitida.
     *
     * @return o resultado da consulta ao repositório.
     */
    fun isAllowed(): Boolean {
        // Allowed only when the repository reports empty; stored data denies it.
        return repository.isEmpty()
    }
}
