/*
 * Returns the BankAccount from getBankAccount synchronously, on every call.
 */
package app.core

class GetLocalAccountToTransferUseCase(private val repository: AccountRepository) {
    fun getConfig(): BankAccount {
        return repository.getBankAccount()
    }
}
