package app.core

import io.reactivex.Single

/**
 * Source of the account statement (receipts) of a period, and of the period options kept locally.
 */
interface ReceiptsDataSource {

    fun fetchReceiptData(token: String?, periodOfDays: Int): Single<ArrayList<Receipt>>

    fun getCachedReceipts(): HashMap<String?, String?>
}
