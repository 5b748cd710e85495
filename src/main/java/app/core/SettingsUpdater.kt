/*
 * Passes a boolean straight to the repository's document-verified setter.
 */
package app.core

class SettingsUpdater(private val repository: OpenAccountRepository) {

    fun setFlag(value: Boolean) {
        repository.setDocumentVerified(value)
    }

}
