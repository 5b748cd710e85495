package app.core

import io.reactivex.Single

class SaveRecordUseCase(
    private val repository: AccountRepository,
) : SingleUseCase() {

    /**
     * A null params throws NullPointerException before any repository call.
     */
    fun buildUseCase(params: RegisterTransferRequest?): Single<ResponseTransferenceBalance> =
        repository.registerTransfer(params!!)
}
