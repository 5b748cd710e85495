package app.core

import java.util.ArrayList

class CitySaveUseCase(private val repository: OpenAccountRepository) {
    /**
     * Forwards the list unchanged. Storage is left entirely to the repository.
     */
    fun saveCities(cities: ArrayList<City>) {
        repository.saveCities(cities)
    }
}
