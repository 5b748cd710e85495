/*
 * Fetches receipts via fetchReceipt; a null request throws NullPointerException before reaching
 * the repository.
 */
package app.core

import io.reactivex.Single

class GetListOfReceiptsUseCase(private val repository: ReceiptRepository) : SingleUseCase() {
    fun execute(request: ReceiptsRequest?): Single<ArrayList<Receipt>> {
        return repository.fetchReceipt(request!!)
    }
}
