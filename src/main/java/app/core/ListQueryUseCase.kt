package app.core

class ListQueryUseCase(private val repository: AccountRepository2) {

    /**
     * Blocking call that runs on the caller's thread, unlike the Rx use cases.
     */
    fun getItems(): List<Account> {
        return repository.getEmployList()
    }
}
