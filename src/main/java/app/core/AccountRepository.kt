/*
 * Sends account operations (deleting a registered account, transfers, registration, fetching the
 * account and transactions, the accounts map) to the remote data source, unpacking the token and
 * payload fields of each request object. Reads and writes of the stored bank account go to the
 * local data source. The repository keeps no state of its own beyond these two sources.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

class AccountRepository(
    private val localDataSource: LocalAccountDataSource,
    private val dataSource: RemoteAccountDataSource
) {
    fun deleteRegisteredAccount(deleteRegisteredAccountRequest: DeleteRegisteredAccountRequest): Completable =
        dataSource.deleteRegisteredAccount(deleteRegisteredAccountRequest.token, deleteRegisteredAccountRequest.bankAccount)

    /**
     * The auth token is taken out of the request and passed on its own, but the whole request,
     * token included, is passed as well.
     */
    fun transfer(transferRequest: TransferRequest): Completable =
        dataSource.transfer(transferRequest.authToken, transferRequest)

    /**
     * The element type is left open as a star projection, so callers get no typed result from this
     * call.
     */
    fun registerTransfer(registerTransferRequest: RegisterTransferRequest): Single<*> =
        dataSource.registerTransfer(registerTransferRequest)

    fun registerAccount(registerAccountRequest: RegisterAccountRequest): Completable =
        dataSource.registerAccount(registerAccountRequest.token, registerAccountRequest.account)

    fun fetchAccount(token: String?) =
        dataSource.fetchAccount(token)

    /**
     * Writes only to the local source; nothing here sends the account to the remote side.
     */
    fun saveBankAccount(bankAccount: BankAccount) {
        localDataSource.saveBankAccount(bankAccount)
    }

    fun fetchTransactions(token: String?) = dataSource.fetchTransactions(token)

    fun getBankAccount() = localDataSource.getBankAccount()
    fun getAccountsMap() = dataSource.getAccountsMap()
}
