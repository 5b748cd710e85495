/*
 * Updates a goal in local storage through the repository, returning its Completable.
 */
package app.core

import io.reactivex.Completable

class UpdateLocalGoalUseCase (private val repository: GoalRepository) : UseCase() {

    fun execute(params: Goal): Completable = repository.updateGoalLocally(params)
}
