/*
 * Returns the repository's getAll result as is, adding no filtering.
 */
package app.core

import java.util.ArrayList

class GetAllUseCase (private val repository: ItemRepository){
    fun execute(): ArrayList<InvestmentProduct> {
        return repository.getAll()
    }
}
