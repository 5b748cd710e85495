package app.core

import io.reactivex.Single

/**
 * Caso de uso básico que delega o acesso aos dados para o repositório informado.
 */
class RepositoryUseCase(private val repository: CadastralRepository) : BaseUseCase3() {
    /**
     * The input is ignored; the same local data call is made for any value.
     */
    override fun loadData(input: String): Single<*> {
        return repository.getLocalData()
    }
}
