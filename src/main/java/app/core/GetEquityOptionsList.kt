package app.core

/**
 * The equity ranges the income-and-equity step offers and the confirmation step names, in the
 * order of their values (up to 100 thousand first), as the device keeps them.
 */
class GetEquityOptionsList(private val repository: OpenAccountRepository) {
    fun getOptions(): List<String> = repository.getEquityOptions()
}
