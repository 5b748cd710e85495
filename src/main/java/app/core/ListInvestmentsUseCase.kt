/*
 * Delegates to the repository and returns its country list as given.
 */
package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.Country

class ListInvestmentsUseCase(private val repository: OpenAccountRepository) {

    fun listAll(): ArrayList<Country> = repository.getCountriesList()
}
