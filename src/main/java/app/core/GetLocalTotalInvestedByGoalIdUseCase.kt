package app.core

/**
 * Sums, from the locally stored dashboard, the net value of the investments linked to a goal.
 */
class GetLocalTotalInvestedByGoalIdUseCase(private val repository: DashboardRepository) {

    fun execute(goalId: Int?): Double = repository.calculateTotal(goalId).toDouble()
}
