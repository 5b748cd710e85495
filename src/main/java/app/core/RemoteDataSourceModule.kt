/*
 * Provider methods that return their argument unchanged, typed as the goal data-source interfaces.
 */
package app.core

class RemoteDataSourceModule {

    fun provideLocalSource(dataSource: GoalRepositoryImpl): GoalRemoteDataSource =
        dataSource

    fun provideRemoteSource(dataSource: GoalsRepositoryImpl): GoalLocalDataSource =
        dataSource
}
