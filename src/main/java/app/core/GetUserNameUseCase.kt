/*
 * Invoking it returns the value of the repository's getTransactionId.
 */
package app.core

class GetUserNameUseCase(private val repository: CadastralUpdateRepository) {

    operator fun invoke() = repository.getTransactionId()
}
