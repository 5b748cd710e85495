/*
 * Loads the locally stored goals from the repository; execute ignores its request argument.
 */
package app.core

import io.reactivex.Single

class GetLocalGoalsListUseCase(private val repository: GoalRepository) : SingleUseCase() {

    fun execute(request: String?): Single<ArrayList<Goal>> {
        return repository.getLocalGoals()
    }
}
