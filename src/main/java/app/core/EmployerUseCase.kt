/*
 * Forwards an employer value unchanged to the repository's saveEmployer.
 */
package app.core

class EmployerUseCase(private val repository: CadastralUpdateRepository) {
    fun setEmployer(employer: String) {
        repository.saveEmployer(employer)
    }
}
