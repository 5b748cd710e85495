package app.core

/**
 * Returns the investments MyInvestmentsRepository holds locally, as it provides them.
 */
class ItemListQuery(private val repository: MyInvestmentsRepository) {

    fun getItems(): ArrayList<InvestmentPosition> {
        return repository.getLocalInvestments()
    }
}
