package app.core

class CountrySaver(private val repository: OpenAccountRepository) {
    /**
     * Passes the list to the repository unchanged.
     */
    fun saveCountries(countries: ArrayList<CountryPhoneCode>) {
        repository.saveCountries(countries)
    }
}
