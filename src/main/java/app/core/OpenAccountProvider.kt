/*
 * Passes the open-account process lookup straight to the repository.
 */
package app.core

class OpenAccountProvider(private val openAccountRepository: OpenAccountRepository) {

    fun getProcess(): ProcessResponse = openAccountRepository.getOpenAccountProcess()
}
