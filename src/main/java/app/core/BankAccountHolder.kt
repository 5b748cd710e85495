package app.core

class BankAccountHolder : LocalAccountDataSource {

    private lateinit var bankAccount: BankAccount

    override fun saveBankAccount(bankAccount: BankAccount) {
        this.bankAccount = bankAccount
    }

    /**
     * Throws UninitializedPropertyAccessException if called before saveBankAccount has stored an
     * account.
     */
    override fun getBankAccount(): BankAccount {
        return bankAccount
    }
}
