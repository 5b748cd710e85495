/*
 * Hands a goal list to the repository for local storage and returns the repository's Completable
 * directly.
 */
package app.core

import io.reactivex.Completable
import java.util.ArrayList

class SaveLocalGoalListUseCase(private val repository: GoalRepository) : UseCase() {

    fun execute(params: ArrayList<Goal>) : Completable {
        return repository.saveGoalsLocally(params)
    }

}
