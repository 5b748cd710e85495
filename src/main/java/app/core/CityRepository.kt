package app.core

/**
 * Repository of the session token on the server; DoLogoutUseCase ends the session through it.
 */
class CityRepository(private val dataSource: AuthDataSource) {

    /**
     * Revokes the given session token, so the server refuses later calls made with it.
     */
    fun update(token: String) = dataSource.revokeToken(token)
}
