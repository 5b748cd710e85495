package app.core

import io.reactivex.Single

class OpenAccountBalanceUseCase(private val repository: ReceiptRepository) : SingleUseCase<ReceiptsRequest>() {
    /**
     * A null request throws here, so the repository never receives null.
     */
    override fun execute(request: ReceiptsRequest?): Single<*> {
        return repository.fetchReceipt(request!!)
    }
}
