/*
 * Fetches the user process; a null argument throws NullPointerException via !!.
 */
package app.core

class SingleQueryUseCase(private val repository: CadastralUpdateRepository) : SingleUseCase() {
    fun execute(params: String?) = repository.fetchUserProcess(params!!)
}
