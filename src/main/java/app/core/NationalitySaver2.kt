package app.core

class NationalitySaver2 (
    private val repository: OpenAccountRepository
) {

    /**
     * Only forwards the temporary nationality to the repository; nothing is validated here.
     */
    fun saveNationality(nationalityTemp: OpenAccountNationalityTemp) {
        repository.saveNationalityTemp(nationalityTemp)
    }
}
