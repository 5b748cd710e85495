package app.core

class UserDataRepository(
    private val remoteUserDataSource: PushTokenStatus,
    private val localUserDataDataSource: OptionsProvider
) {
    /**
     * Each local getter re-reads the local source on every access; only fetchUser goes remote.
     */
    val localList get() = localUserDataDataSource.list
    val localUsers get() = localUserDataDataSource.users
    val localAccounts get() = localUserDataDataSource.accounts
    fun fetchUser(token: String) = remoteUserDataSource.fetchTokenStatus(token)
}
