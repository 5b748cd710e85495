package app.core

import io.reactivex.Completable

class NotificationActionUseCase (private val repository: GoalRepository) : UseCase<Goal, Completable>() {

    /**
     * The repository's Completable is returned as is, and subscribing is left to the caller.
     */
    override fun execute(params: Goal): Completable = repository.updateGoalLocally(params)
}
