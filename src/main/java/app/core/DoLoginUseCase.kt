/*
 * Forwards the login request to the repository's login; a null request throws NullPointerException
 * at once.
 */
package app.core

import io.reactivex.Single

class DoLoginUseCase(private val repository: LoginRequestUseCase) : SingleUseCase() {
    fun execute(params: LoginRequest?): Single<LoginResponse> = repository.login(params!!)
}
