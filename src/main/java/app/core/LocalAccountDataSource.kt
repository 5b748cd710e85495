package app.core

/**
 * Local holder of the bank account chosen for a transfer.
 */
interface LocalAccountDataSource {

    fun saveBankAccount(bankAccount: BankAccount)

    fun getBankAccount(): BankAccount
}
