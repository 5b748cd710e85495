package app.core

import io.reactivex.Single

/**
 * Server login. LoginRepositoryImpl sends the request with the device header.
 */
interface LoginRepository {
    fun login(loginRequest: LoginRequest): Single<LoginResponse>
}
