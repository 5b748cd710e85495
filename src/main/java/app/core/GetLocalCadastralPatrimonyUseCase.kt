/*
 * getStockName returns getEquity's nullable string from the cadastral repository as is.
 */
package app.core

class GetLocalCadastralPatrimonyUseCase(private val repository: CadastralUpdateRepository) {

    fun getStockName(): String? = repository.getEquity()
}
