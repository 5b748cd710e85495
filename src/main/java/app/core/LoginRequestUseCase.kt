package app.core

import io.reactivex.Single

/**
 * A plain Kotlin class (not extending a base UseCase class) that handles a login request.
 *
 * It delegates to the [RemoteLoginDataSource].
 *
 * @param remoteLoginDataSource The remote data source that performs the login.
 */
class LoginRequestUseCase(val remoteLoginDataSource: RemoteLoginDataSource) {

    /**
     * Executes the login operation.
     *
     * Delegates the login request to the **RemoteLoginDataSource**
     *
     * @param loginRequest The data required to authenticate the user.
     * @return A RxJava [Single] from the data source.
     */
    fun login(loginRequest: LoginRequest): Single<*> =
        remoteLoginDataSource.login(loginRequest)
}
