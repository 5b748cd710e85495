package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The goals kept in memory for the running process, as GoalsRepositoryImpl holds them.
 */
interface GoalLocalDataSource {
    fun consumeFirstRun(): Boolean

    fun getGoals(): Single<ArrayList<Goal>>

    fun findGoalById(id: Int): Single<Goal>

    fun removeGoal(goal: Goal): Completable

    fun prependGoal(goal: Goal): Completable

    fun updateGoal(goal: Goal): Completable

    fun replaceAll(goals: ArrayList<Goal>): Completable
}
