package app.core

import io.reactivex.Single

/**
 * Reads, from the locally stored dashboard, the investments linked to one goal.
 */
class GetLocalInvestmentsByGoalIdUseCase(private val repository: DashboardRepository) : SingleUseCase() {

    fun execute(goalId: Int): Single<ArrayList<InvestmentPosition>> = repository.fetchHistory(goalId)
}
