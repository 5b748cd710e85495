package app.core

import io.reactivex.Single

class SaveRecordUseCase(
    private val repository: AccountRepository,
) : SingleUseCase<ResponseTransferenceBalance, RegisterTransferRequest>() {

    /**
     * A null params throws NullPointerException before any repository call.
     */
    override fun buildUseCase(params: RegisterTransferRequest?): Single<ResponseTransferenceBalance> =
        repository.registerTransfer(params!!)
}
