package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Remote source of the user's goals, their categories and the investments tied to them, as
 * GoalRepositoryImpl serves them from InvestorApi.
 */
interface GoalRemoteDataSource {
    fun fetchGoals(token: String): Single<ArrayList<Goal>>

    fun deleteGoal(deleteGoalRequest: DeleteGoalRequest): Completable

    fun createGoal(createGoalRequest: CreateGoalRequest): Completable

    fun deleteGoalInvestment(deleteRelationshipGoalInvestmentRequest: DeleteRelationshipGoalInvestmentRequest): Completable

    fun fetchGoalsByQuery(params: String): Single<ArrayList<GoalCategory>>

    fun createGoalInvestment(createRelationshipGoalInvestmentRequest: CreateGoalInvestmentRequest): Completable
}
