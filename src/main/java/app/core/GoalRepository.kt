package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Calls named "local" go to localDataSource and the others to remoteDataSource. Nothing here
 * caches or merges. Remote results are stored only when a caller passes them to a save method.
 */
class GoalRepository(
    private val remoteDataSource : GoalRemoteDataSource,
    private val localDataSource: GoalLocalDataSource
) {

    fun getGoalsPage(page: Int) = localDataSource.getGoalsPage(page)

    fun hasLocalGoals() = localDataSource.hasLocalGoals()

    fun getLocalGoals() = localDataSource.getLocalGoals()

    fun saveGoalsLocally(goals: ArrayList<Goal>): Completable = localDataSource.saveGoalsLocally(goals)

    fun saveGoalLocally(goal: Goal): Completable = localDataSource.saveGoalLocally(goal)

    fun removeGoalLocally(goal: Goal): Completable = localDataSource.removeGoalLocally(goal)

    fun updateGoalLocally(goal: Goal): Completable = localDataSource.updateGoalLocally(goal)

    fun fetchGoalsByToken(token: String) = remoteDataSource.fetchGoalsByToken(token)

    fun fetchGoalDetails(params: String): Single<Goal> = remoteDataSource.fetchGoalDetails(params)

    fun createGoal(createGoalRequest: CreateGoalRequest): Completable = remoteDataSource.createGoal(createGoalRequest)

    fun updateGoal(params: CreateGoalInvestmentRequest): Completable = remoteDataSource.updateGoal(params)

    fun deleteGoal(params: DeleteRelationshipGoalInvestmentRequest): Completable = remoteDataSource.deleteGoal(params)

    fun cancelGoal(params: DeleteGoalRequest): Completable = remoteDataSource.cancelGoal(params)
}
