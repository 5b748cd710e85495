/*
 * Passes a submitted email straight to the repository's saveEmail call.
 */
package app.core

class OpenAccountEmailSender(private val repository: OpenAccountRepository)  {
    fun submitEmail(email: String) {
        repository.saveEmail(email)
    }
}
