/*
 * Implements RemoteAccountDataSource by forwarding each call to InvestorApi along with the given
 * token; only the account-type map is built locally.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single
import java.util.LinkedHashMap

class TransferAccountRepository(private val restApi: InvestorApi) : RemoteAccountDataSource {

    /**
     * LinkedHashMap keeps insertion order, so the two labels come out in the order put here, and a
     * fresh map is built on every call.
     */
    override fun getAccountsMap() =  LinkedHashMap<String, String>()
        .apply {
            put("Conta corrente", "CC")
            put("Conta poupança", "CP")
        }

    override fun fetchAccount(token: String?) = restApi.getFavoredBankAccounts(token)

    override fun fetchTransactions(token: String?) = restApi.getBanks(token)

    /**
     * The token is read from the request itself and sent along with it.
     */
    override fun registerTransfer(registerTransferRequest:RegisterTransferRequest) = restApi.createRegisterTransferToken(registerTransferRequest.token, registerTransferRequest)

    override fun registerAccount(token: String?, account: RegisterBankAccount) = restApi.addFavoredBankAccount(token, account)

    override fun deleteRegisteredAccount(token: String?, bankAccount: BankAccount) = restApi.deleteFavoredBankAccount(token, bankAccount)

    override fun transfer(token: String?, transferRequest: TransferRequest) = restApi.createTransfer(token, transferRequest)

}
