/*
 * Accepts an auto-investment by passing the request straight to the repository and returning its
 * Completable.
 */
package app.core

import io.reactivex.Completable

class GetInvestmentUseCase constructor(
    private val repository: AutoInvestmentRepository
) : BaseUseCase2() {

    fun execute(params: AcceptAutoInvestmentRequest): Completable {
        return repository.acceptAutoInvestment(params)
    }
}
