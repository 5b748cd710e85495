/*
 * execute forwards the goal request to the repository's createGoal and returns its Completable
 * unchanged.
 */
package app.core

import io.reactivex.Completable

class CreateEditGoalUseCase(private val repository: GoalRepository) : UseCase() {

    fun execute(params: CreateGoalRequest): Completable {
        return repository.createGoal(params)
    }
}
