/*
 * execute forwards the investment request to the repository's invest and returns its Completable
 * unchanged.
 */
package app.core

import io.reactivex.Completable

class DoInvestmentUseCase(
    private val repository: InvestmentRepository
) : UseCase() {

    fun execute(params: InvestmentRequest): Completable {
        return repository.invest(params)
    }
}
