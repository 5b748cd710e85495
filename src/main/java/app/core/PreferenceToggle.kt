/*
 * Writes the enabled value straight into the repository's cadastral flag.
 */
package app.core

class PreferenceToggle(
    private val repository: CadastralUpdateRepository
) {
    fun setEnabled(enabled: Boolean) {
        repository.setCadastralFlag(enabled)
    }
}
