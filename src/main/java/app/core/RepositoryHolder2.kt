package app.core

/**
 * Keeps a private GlobalSettingsPrefs reference supplied at construction.
 */
class RepositoryHolder2(private val repository: GlobalSettingsPrefs)
