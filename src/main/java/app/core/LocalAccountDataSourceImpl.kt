package app.core

/**
 * In-memory [LocalAccountDataSource]: keeps the bank account chosen for a transfer for the life of
 * the application component, as BankAccountHolder does for its users.
 */
class LocalAccountDataSourceImpl : LocalAccountDataSource {

    private lateinit var bankAccount: BankAccount

    override fun saveBankAccount(bankAccount: BankAccount) {
        this.bankAccount = bankAccount
    }

    /**
     * Throws UninitializedPropertyAccessException if called before saveBankAccount has stored an
     * account.
     */
    override fun getBankAccount(): BankAccount = bankAccount
}
