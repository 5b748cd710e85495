package app.core

class ListQueryUseCase(private val repository: OpenAccountRepository) {

    /**
     * Blocking call that runs on the caller's thread, unlike the Rx use cases.
     */
    fun getItems(): List<OccupationItem> {
        return repository.getEmployList()
    }
}
