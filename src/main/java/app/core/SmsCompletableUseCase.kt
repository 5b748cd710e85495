/*
 * Saves a Goal locally through the repository, returning a Completable.
 */
package app.core

import io.reactivex.Completable

class SmsCompletableUseCase( private val repository: GoalRepository) : UseCase() {
    fun execute(params: Goal): Completable = repository.saveGoalLocally(params)

}
