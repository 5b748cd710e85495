package app.core

class ConfigCheckUseCase(private val repository: CadastralUpdateRepository) {

    /**
     * Available here means only that the repository reports an email.
     */
    fun isAvailable() = repository.hasEmail()

}
