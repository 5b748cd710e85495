package app.core

/**
 * Returns the city list from OpenAccountRepository. No investment data is read here.
 */
class InvestmentListQuery(private val repository: OpenAccountRepository) {

    fun getItems(): ArrayList<City> {
        return repository.getCitiesList()
    }
}
