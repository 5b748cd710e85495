/*
 * Fetches the goal list for a key from the repository as a Single.
 */
package app.core

import io.reactivex.Single

class GetListOfGoalsUseCase(
    private val repository: GoalRepository
) : SingleUseCase() {

    fun fetchItems(key: String?): Single<ArrayList<Goal>> {
        // A null key throws here, before any Single exists.
        return repository.fetchGoalsByToken(key!!)
    }
}
