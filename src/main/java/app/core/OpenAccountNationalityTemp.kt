package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import com.allato.rci.rciinvestidor.data.entities.open_account.address.Country

/**
 * The nationality step's selection (country, city and UF) kept while the user leaves the step,
 * so it can be shown again when the step is reopened.
 */
data class OpenAccountNationalityTemp(
    val country: Country?,
    val city: City?,
    val uf: String?
)
