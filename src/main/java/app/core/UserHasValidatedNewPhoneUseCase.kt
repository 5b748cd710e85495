/*
 * execute answers with CadastralUpdateRepository.isEmployed, read synchronously with no Rx
 * wrapper.
 */
package app.core

class UserHasValidatedNewPhoneUseCase (private val repository: CadastralUpdateRepository) {
    fun execute() : Boolean {
        return repository.isEmployed()
    }
}
