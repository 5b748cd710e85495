package app.core

/**
 * Stores the nationality chosen in the nationality step (country, UF and city), through the
 * repository.
 */
class NationalitySaver(private val repository: OpenAccountRepository) {
    fun saveNationality(nationality: OpenAccountNationality) {
        repository.saveNationality(nationality)
    }
}
