package app.core

/**
 * Gives the gender options kept by the account opening (label to value), read through the
 * repository each time.
 */
class GetGenderListUseCase(private val repository: OpenAccountRepository) {
    val cachedMap: HashMap<String, String>
        get() = repository.getFormData()
}
