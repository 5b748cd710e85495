/*
 * Declares the calls for bank accounts and transfers. Five take a nullable token; registerTransfer
 * and getAccountsMap take none. getAccountsMap returns its map directly rather than through a
 * reactive type.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Remote source of the transfer accounts: favoured accounts, banks, account types and transfers.
 */
interface RemoteAccountDataSource {

    fun deleteRegisteredAccount(token: String?, bankAccount: BankAccount): Completable

    fun transfer(token: String?, transferRequest: TransferRequest): Completable

    fun registerTransfer(registerTransferRequest: RegisterTransferRequest): Single<*>

    fun registerAccount(token: String?, account: RegisterBankAccount): Completable

    /**
     * Typed as a list of BankAccount, unlike fetchTransactions and registerTransfer, whose
     * Single<*> results callers must cast.
     */
    fun fetchAccount(token: String?): Single<ArrayList<BankAccount>>

    fun fetchTransactions(token: String?): Single<*>

    fun getAccountsMap(): LinkedHashMap<String, String>
}
