/*
 * Passes the request unchanged to the repository's updateGoal and returns that Completable as it
 * is.
 */
package app.core

import io.reactivex.Completable
import javax.inject.Inject

class RemoteCreateRelationshipUseCase @Inject constructor(
        private val repository: GoalRepository
) : UseCase() {
    fun execute(params: CreateGoalInvestmentRequest): Completable = repository.updateGoal(params)
}
