package app.core

import io.reactivex.Single

/**
 * Caso de uso básico que delega o acesso aos dados para o repositório informado.
 */
class GetUserCpfUseCase(private val repository: CadastralRepository) : SingleUseCase() {
    /**
     * The input is ignored; the same local data call is made for any value.
     */
    fun loadData(input: String): Single<String> {
        return repository.getLocalData()
    }
}
