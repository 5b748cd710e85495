/*
 * Holds no state of its own and forwards each call to one data source. Stored goals are read and
 * written through localDataSource, and server operations go through remoteDataSource.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

class GoalRepository(
    private val remoteDataSource : GoalRemoteDataSource,
    private val localDataSource: GoalLocalDataSource
) {

    /**
     * The page number is passed as the argument to findGoalById.
     */
    fun getGoalsPage(page: Int) = localDataSource.findGoalById(page)

    /**
     * The result comes from consumeFirstRun, not from counting stored goals.
     */
    fun hasLocalGoals() = localDataSource.consumeFirstRun()

    fun getLocalGoals() = localDataSource.getGoals()

    /**
     * Replaces all stored goals with the list; saveGoalLocally instead prepends a single goal.
     */
    fun saveGoalsLocally(goals: ArrayList<Goal>): Completable = localDataSource.replaceAll(goals)

    fun saveGoalLocally(goal: Goal): Completable = localDataSource.prependGoal(goal)

    fun removeGoalLocally(goal: Goal): Completable = localDataSource.removeGoal(goal)

    fun updateGoalLocally(goal: Goal): Completable = localDataSource.updateGoal(goal)

    fun fetchGoalsByToken(token: String) = remoteDataSource.fetchGoals(token)

    fun fetchGoalDetails(params: String): Single<ArrayList<GoalCategory>> = remoteDataSource.fetchGoalsByQuery(params)

    fun createGoal(createGoalRequest: CreateGoalRequest): Completable = remoteDataSource.createGoal(createGoalRequest)

    /**
     * updateGoal maps to createGoalInvestment, deleteGoal to deleteGoalInvestment, and cancelGoal
     * to deleteGoal.
     */
    fun updateGoal(params: CreateGoalInvestmentRequest): Completable = remoteDataSource.createGoalInvestment(params)

    fun deleteGoal(params: DeleteRelationshipGoalInvestmentRequest): Completable = remoteDataSource.deleteGoalInvestment(params)

    fun cancelGoal(params: DeleteGoalRequest): Completable = remoteDataSource.deleteGoal(params)
}
