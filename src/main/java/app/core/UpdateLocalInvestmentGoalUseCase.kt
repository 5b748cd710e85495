package app.core

import io.reactivex.Completable

/**
 * A use case that executes a specific operation on the DashboardRepository and returns a Completable.
 *
 * @property repository The repository to perform the operation on.
 */
class UpdateLocalInvestmentGoalUseCase(private val repository: DashboardRepository) : UseCase() {

    /**
     * Executes the operation defined in the use case.
     *
     * @param params The parameters required for the operation.
     * @return A [Completable] that emits when the operation is complete.
     */
    fun submit(params: InvestmentPosition): Completable = repository.saveInvestment(params)
}
