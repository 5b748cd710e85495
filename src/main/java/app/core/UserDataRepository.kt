/*
 * Exposes three local option lists (net worth, income ranges, marital statuses) as getters, and
 * fetchUser does a remote token-status lookup.
 */
package app.core

class UserDataRepository(
    private val remoteUserDataSource: PushTokenStatus,
    private val localUserDataDataSource: OptionsProvider
) {
    val localList get() = localUserDataDataSource.netWorthValues
    val localUsers get() = localUserDataDataSource.incomeRanges
    val localAccounts get() = localUserDataDataSource.maritalStatuses
    fun fetchUser(token: String) = remoteUserDataSource.fetchTokenStatus(token)
}
