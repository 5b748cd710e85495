/*
 * Forwards a list of Country entries to OpenAccountRepository.saveCountries and returns nothing to
 * the caller.
 */
package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.Country

class SaveCountriesListUseCase(private val repository: OpenAccountRepository) {
    fun saveCountries(countries: ArrayList<Country>) {
        repository.saveCountries(countries)
    }
}
