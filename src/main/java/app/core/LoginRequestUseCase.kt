package app.core

import io.reactivex.Single

/**
 * A plain Kotlin class (not extending a base UseCase class) that handles a login request.
 *
 * It delegates to the [LoginRepository].
 *
 * @param remoteLoginDataSource The repository that performs the login.
 */
class LoginRequestUseCase(val remoteLoginDataSource: LoginRepository) {

    /**
     * Executes the login operation.
     *
     * Delegates the login request to the **LoginRepository**
     *
     * @param loginRequest The data required to authenticate the user.
     * @return A RxJava [Single] from the repository.
     */
    fun login(loginRequest: LoginRequest): Single<LoginResponse> =
        remoteLoginDataSource.login(loginRequest)
}
