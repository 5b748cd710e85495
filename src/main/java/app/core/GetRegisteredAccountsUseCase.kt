/*
 * Asks AccountRepository for the accounts tied to an auth token and returns them as a typed
 * BankAccount list.
 */
package app.core

import io.reactivex.Single

class GetRegisteredAccountsUseCase(private val repository: AccountRepository) : SingleUseCase() {

    /**
     * A null token is forwarded as is.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(authToken: String?): Single<ArrayList<BankAccount>> {
        return repository.fetchAccount(authToken).map { it as ArrayList<BankAccount> }
    }
}
