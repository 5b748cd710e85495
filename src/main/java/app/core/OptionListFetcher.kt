/*
 * getOptions returns the repository's company list, fetched anew on each call.
 */
package app.core

class OptionListFetcher(var repository: OpenAccountRepository) {
    fun getOptions(): List<String> = repository.getCompanyList()
}
