/*
 * Implements the goal data source by forwarding each call to InvestorApi. Each request object is
 * unpacked into the token and ids the API method takes, and the API's Single or Completable is
 * returned unchanged.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * GoalRepository Implementation.
 */
class GoalRepositoryImpl(private val restApi: InvestorApi) : GoalRemoteDataSource {
    override fun fetchGoals(token: String): Single<ArrayList<Goal>> {
        return restApi.getGoals(token)
    }

    override fun deleteGoal(deleteGoalRequest: DeleteGoalRequest): Completable {
        // The single goalId is wrapped in a list and read back at index 0, so the API receives
        // just that id as a string; goalId 42 is sent as "42".
        val listIds = ArrayList<Int>().apply {
            add(deleteGoalRequest.goalId)
        }
        return restApi.deleteGoals(deleteGoalRequest.token, listIds[0].toString())
    }

    override fun createGoal(createGoalRequest: CreateGoalRequest): Completable {
        return restApi.createGoal(createGoalRequest.token, createGoalRequest.goal)
    }

    override fun deleteGoalInvestment(deleteRelationshipGoalInvestmentRequest: DeleteRelationshipGoalInvestmentRequest): Completable {
        return restApi.removeStocksFromGoal(deleteRelationshipGoalInvestmentRequest.token,deleteRelationshipGoalInvestmentRequest.goalId,deleteRelationshipGoalInvestmentRequest.stockId)
    }

    /**
     * Unlike the other methods, this passes no token; params goes to the API as is.
     */
    override fun fetchGoalsByQuery(params: String): Single<ArrayList<GoalCategory>> {
        return restApi.getGoalCategories(params)
    }

    override fun createGoalInvestment(createRelationshipGoalInvestmentRequest: CreateGoalInvestmentRequest): Completable {
        return restApi.addStocksToGoal(createRelationshipGoalInvestmentRequest.token,createRelationshipGoalInvestmentRequest.goalId,createRelationshipGoalInvestmentRequest.stockId)
    }
}
