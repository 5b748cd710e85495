package app.core

import io.reactivex.Single

class OpenAccountBalanceUseCase(private val repository: ReceiptRepository) : SingleUseCase() {
    /**
     * A null request throws here, so the repository never receives null.
     */
    fun execute(request: ReceiptsRequest?): Single<*> {
        return repository.fetchReceipt(request!!)
    }
}
