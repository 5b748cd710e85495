package app.core

import io.reactivex.Completable
import java.util.ArrayList

class SaveLocalGoalListUseCase(private val repository: GoalRepository) : CompletableUseCase() {

    /**
     * Hands the list to the repository as is and returns its Completable directly.
     */
    fun execute(params: ArrayList<Any>) : Completable {
        return repository.saveGoalsLocally(params)
    }

}
