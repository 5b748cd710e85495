/*
 * Forwards a transaction id to the repository's saveTransactionId and returns nothing.
 */
package app.core

class CancelTransactionUseCase(private val repository: CadastralUpdateRepository) {

    fun cancelTransaction(transactionId: String) {
        return repository.saveTransactionId(transactionId)
    }
}
