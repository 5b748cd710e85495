/*
 * Passes an employer value directly to the open-account repository to store it.
 */
package app.core

class SaveEmploymentUseCase(private val repository: OpenAccountRepository) {

    fun saveEmployment(employ: String){
        repository.saveEmployer(employ)
    }
}
