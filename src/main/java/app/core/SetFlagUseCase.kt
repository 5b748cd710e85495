package app.core

internal class SetFlagUseCase(
        private val repository: OpenAccountRepository
) {

    /**
     * The flag is stored as the account's verified state.
     */
    fun setFlag(flag: Boolean) = repository.setVerified(flag)
}
