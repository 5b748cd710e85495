package app.core

import io.reactivex.Single

/**
 * Caso de uso que realiza uma consulta através de um repositório de dados.
 */
class SearchUseCase3(private val repository: RedeemRepository) : BaseUseCase3() {
    /**
     * The input is passed through unchanged as the redeem code.
     */
    override fun loadData(input: String): Single<*> {
        return repository.fetchRedeemCode(input)
    }
}
