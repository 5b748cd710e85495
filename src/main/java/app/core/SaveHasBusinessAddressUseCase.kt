/*
 * Hands the boolean to OpenAccountRepository.setVerified and returns whatever that call returns.
 */
package app.core

class SaveHasBusinessAddressUseCase(
        private val repository: OpenAccountRepository
) {

    fun setFlag(flag: Boolean) = repository.setVerified(flag)
}
