package app.core

class GetLocalHasUserAnsweredLgpdTermUseCase(private val repository: GlobalSettingsWrapper) {
    /**
     * Reads whether the user has answered the LGPD term from the repository on every call, without
     * caching.
     */
    fun isEnabled(): Boolean {
        return repository.isEnabled()
    }
}
