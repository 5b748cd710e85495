/*
 * Saves the given email through the cadastral update repository when invoked.
 */
package app.core

class UpdateEmailUseCase(private val repository: CadastralUpdateRepository) {

    operator fun invoke(email: String) {
        repository.saveEmail(email)
    }
}
