/*
 * Returns the session's getEasyCarOnMenu() value unchanged, as a Boolean.
 */
package app.core

class BooleanStateReader(private val repository: UserSession) {
    fun isEnabled(): Boolean {
        return repository.getEasyCarOnMenu()
    }
}
