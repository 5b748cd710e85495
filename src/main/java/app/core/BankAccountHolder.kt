package app.core

class BankAccountHolder : BankAccountAccessor {

    private lateinit var bankAccount: BankAccount

    override fun setBankAccount(bankAccount: BankAccount) {
        this.bankAccount = bankAccount
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setBankAccount has stored an
     * account.
     */
    override fun getBankAccount(): BankAccount {
        return bankAccount
    }
}
