/*
 * Fetches goal categories via fetchGoalDetails; a null request throws NullPointerException before
 * the call.
 */
package app.core

import io.reactivex.Single

class GetRemoteGoalCategoriesUseCase(private val repository: GoalRepository) : SingleUseCase() {

    fun execute(request: String?): Single<ArrayList<GoalCategory>> {
        return repository.fetchGoalDetails(request!!)
    }
}
