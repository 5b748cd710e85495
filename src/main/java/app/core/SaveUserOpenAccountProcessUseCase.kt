/*
 * Fetches the customer registration for a process response from OpenAccountRepository, and a null
 * request throws NullPointerException first.
 */
package app.core

import io.reactivex.Single

class SaveUserOpenAccountProcessUseCase(
    private val repository: OpenAccountRepository
) : SingleUseCase() {
    fun execute(request: ProcessResponse?): Single<CustomerRegistration> =
        repository.fetchOpenAccountProcess(request!!)
}
