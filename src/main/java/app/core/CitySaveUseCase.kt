/*
 * Passes the given city list unchanged to the repository's saveCities method, with no checks.
 */
package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import java.util.ArrayList

class CitySaveUseCase(private val repository: OpenAccountRepository) {
    fun saveCities(cities: ArrayList<City>) {
        repository.saveCities(cities)
    }
}
