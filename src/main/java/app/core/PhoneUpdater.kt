/*
 * Hands the telephone string unchanged to the open-account repository to save.
 */
package app.core

class PhoneUpdater(private val repository: OpenAccountRepository) {
    fun updatePhone(tellPhone: String) {
        repository.saveTelephone(tellPhone)
    }
}
