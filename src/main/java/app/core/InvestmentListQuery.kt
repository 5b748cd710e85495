/*
 * Passes through the City list that the given OpenAccountRepository returns from getCitiesList.
 */
package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.City

class InvestmentListQuery(private val repository: OpenAccountRepository) {

    fun getItems(): ArrayList<City> {
        return repository.getCitiesList()
    }
}
