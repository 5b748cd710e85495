/*
 * Forwards the notifications on/off choice directly to the repository.
 */
package app.core

class ToggleController(private val repository: OpenAccountRepository) {

  fun setEnabled(isEnabled: Boolean) {
    repository.setNotificationsEnabled(isEnabled)
  }
}
