package app.core

import io.reactivex.Completable
import io.reactivex.Single
import java.util.LinkedHashMap

class TransferAccountRepository(private val restApi: InvestorApi) : RemoteAccountDataSource {

    /**
     * LinkedHashMap keeps insertion order, so labels come out in this order. Keys are display
     * labels and values are account type codes. A new map is built on each call.
     */
    override fun getAccountTypes() =  LinkedHashMap<String, String>()
        .apply {
            put("Conta corrente", "CC")
            put("Conta poupança", "CP")
        }

    override fun getTransferLimits(token: String?) = restApi.getFavoredBankAccounts(token)

    override fun getPendingTransfers(token: String?) = restApi.getBanks(token)

    /**
     * The token is read from the request itself.
     */
    override fun registerTransfer(registerTransferRequest:RegisterTransferRequest) = restApi.createRegisterTransferToken(registerTransferRequest.token, registerTransferRequest)

    override fun addAccount(token: String?, account: RegisterBankAccount) = restApi.addFavoredBankAccount(token, account)

    override fun updateAccount(token: String?, bankAccount: BankAccount) = restApi.deleteFavoredBankAccount(token, bankAccount)

    override fun createTransfer(token: String?, transferRequest: TransferRequest) = restApi.createTransfer(token, transferRequest)

}
