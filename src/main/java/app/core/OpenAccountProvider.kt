package app.core

class OpenAccountProvider(private val openAccountRepository: OpenAccountRepository) {

    /**
     * Each call goes to the repository again, and nothing is cached here.
     */
    fun get(): OpenAccountProcess = openAccountRepository.getOpenAccountProcess()
}
