/*
 * Registers a transfer and casts its result to TransferRegistrationResult; null params throw
 * before the repository is called.
 */
package app.core

import io.reactivex.Single

class RegisterTransferUseCase(
    private val repository: AccountRepository,
) : SingleUseCase() {

    @Suppress("UNCHECKED_CAST")
    fun buildUseCase(params: RegisterTransferRequest?): Single<TransferRegistrationResult> =
        repository.registerTransfer(params!!).map { it as TransferRegistrationResult }
}
