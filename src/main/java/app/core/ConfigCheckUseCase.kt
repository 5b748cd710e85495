package app.core

class ConfigCheckUseCase(private val repository: AppRepository) {

    /**
     * Available here means only that the repository reports an email.
     */
    fun isAvailable() = repository.hasEmail()

}
