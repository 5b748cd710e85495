/*
 * sellEquity stores the equity string through CadastralUpdateRepository.saveEquity and returns
 * nothing.
 */
package app.core

class SetLocalCadastralDataPatrimonyUseCase(private val repository: CadastralUpdateRepository) {
    fun sellEquity(equity: String) {
        repository.saveEquity(equity)
    }
}
