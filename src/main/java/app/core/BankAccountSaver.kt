/*
 * Passes a bank account straight to the account repository for saving.
 */
package app.core

class BankAccountSaver(private val repository: AccountRepository) {
    fun saveBankAccount(bankAccount: BankAccount) {
        repository.saveBankAccount(bankAccount)
    }
}
