/*
 * execute passes the string to the dashboard repository's revokeToken and returns the resulting
 * Completable.
 */
package app.core

import io.reactivex.Completable

class DoCancelRegistrationUseCase(
    private val repository: DashboardRepository
) : UseCase() {

    fun execute(params: String): Completable {
        return repository.revokeToken(params)
    }

}
