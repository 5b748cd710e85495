package app.core

import io.reactivex.Completable

class ClearCacheUseCase(
    private val repository: GoalRepository,
) : UseCase<ResponseModelMessage, DeleteRelationshipGoalInvestmentRequest>() {

    /**
     * Params go straight to deleteGoal; the result signals only completion or error.
     */
    override fun buildUseCase(params: DeleteRelationshipGoalInvestmentRequest): Completable =
        repository.deleteGoal(params)
}
