package app.core

class SetFlagUseCase(
        private val repository: OpenAccountRepository
) {

    /**
     * The flag is stored as the account's verified state.
     */
    fun setFlag(flag: Boolean) = repository.setVerified(flag)
}
