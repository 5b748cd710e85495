/*
 * getValues returns the string-to-int HashMap from getCachedReceipts; the constructor is
 * injectable through @Inject.
 */
package app.core

import java.util.HashMap
import javax.inject.Inject

class  GetReceiptsFilterItemsUseCase @Inject constructor(
        private val repository: ReceiptRepository
) {

    fun getValues(): HashMap<String, Int> = repository.getCachedReceipts()
}
