package app.core

import com.allato.rci.rciinvestidor.data.entities.bank.Bank
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Remote source of the transfer accounts: account types, favoured accounts, banks and transfers, as
 * TransferAccountRepository serves them from InvestorApi.
 */
interface RemoteAccountDataSource {
    fun getAccountTypes(): LinkedHashMap<String, String>

    fun getTransferLimits(token: String?): Single<ArrayList<BankAccount>>

    fun getPendingTransfers(token: String?): Single<ArrayList<Bank>>

    fun registerTransfer(registerTransferRequest: RegisterTransferRequest): Single<TransferRegistrationResult>

    fun addAccount(token: String?, account: RegisterBankAccount): Completable

    fun updateAccount(token: String?, bankAccount: BankAccount): Completable

    fun createTransfer(token: String?, transferRequest: TransferRequest): Completable
}
