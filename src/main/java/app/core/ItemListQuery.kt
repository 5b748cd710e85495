/*
 * Returns the repository's local investments, cast to a list of strings.
 */
package app.core

class ItemListQuery(private val repository: MyInvestmentsRepository) {

    fun getItems(): ArrayList<String> {
        return repository.getLocalInvestments() as ArrayList<String>
    }
}
