/*
 * Hands the temporary nationality, unchanged, to the repository's temporary-nationality store.
 */
package app.core

class NationalityTempSaver (
    private val repository: OpenAccountRepository
) {

    fun saveNationality(nationalityTemp: OpenAccountNationalityTemp) {
        repository.saveNationalityTemp(nationalityTemp)
    }
}
