/*
 * Deletes a goal-investment relationship by passing the request straight to the repository's
 * deleteGoal.
 */
package app.core

import io.reactivex.Completable

class DeleteRemoteRelationshipGoalInvestmentUseCase(
    private val repository: GoalRepository,
) : UseCase() {

    fun execute(params: DeleteRelationshipGoalInvestmentRequest): Completable =
        repository.deleteGoal(params)
}
