/*
 * Mutable holder for a chosen country, city and uf, each null until set.
 */
package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import com.allato.rci.rciinvestidor.data.entities.open_account.address.Country

data class OpenAccountNationlityTemp(
    var country: Country? = null,
    var city: City? = null,
    var uf: String? = null,
)
