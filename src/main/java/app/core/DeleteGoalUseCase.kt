/*
 * execute hands the delete request to the repository's cancelGoal and returns its Completable.
 */
package app.core

import io.reactivex.Completable

class DeleteGoalUseCase(private val repository: GoalRepository) : UseCase() {

  fun execute(params: DeleteGoalRequest): Completable = repository.cancelGoal(params)
}
