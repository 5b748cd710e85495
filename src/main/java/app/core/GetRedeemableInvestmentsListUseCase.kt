package app.core

import io.reactivex.Single

/**
 * Caso de uso que realiza uma consulta através de um repositório de dados.
 */
class GetRedeemableInvestmentsListUseCase(private val repository: RedeemRepository) : SingleUseCase() {
    /**
     * The input is passed through unchanged as the redeem code.
     */
    fun loadData(input: String): Single<ArrayList<RedeemableInvestment>> {
        // The source answers with an untyped Single, so the list is cast here.
        return repository.fetchRedeemCode(input).map { it as ArrayList<RedeemableInvestment> }
    }
}
