/*
 * Returns the stored CustomerRegistration; a null from getPerson throws NullPointerException here.
 */
package app.core

class GetLocalCadastralUpdateProcessUseCase(private val repository: CadastralUpdateRepository) {
    fun getLimit(): CustomerRegistration = repository.getPerson()!!
}
