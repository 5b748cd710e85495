package app.core

import io.reactivex.Completable

/**
 * Classe de utilidade para executar a transferência.
 *
 * @param repository repositório que executa a transferência.
 */
class DoTransferUseCase(
    private val repository: AccountRepository
) : UseCase() {

    /**
     * Executa a transferência.
     *
     * @param params informações da transferência.
     * @return [Completable].
     */
    fun execute(params: TransferRequest) = repository.transfer(params)

}
