/*
 * Hands out the repository's getDocumentList result directly, without copying or filtering.
 */
package app.core

class AccountListProvider(
    private val repository: OpenAccountRepository
) {
    fun getList(): ArrayList<OccupationItem> {
        return repository.getDocumentList()
    }
}
