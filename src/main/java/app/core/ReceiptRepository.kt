package app.core

class ReceiptRepository(val dataSource: ReceiptsDataSource) {

    fun fetchReceipt(receiptRequest: ReceiptsRequest) =
        dataSource.fetchReceiptData(receiptRequest.token, receiptRequest.periodOfDays)

    fun getCachedReceipts() = dataSource.getCachedReceipts()
}
