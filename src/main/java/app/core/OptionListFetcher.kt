package app.core

class OptionListFetcher(var repository: AccountRepository2) {
    /**
     * Returns the repository's companyList as-is; the repository may be swapped, since it is a
     * var.
     */
    fun getOptions(): List<*> = repository.companyList
}
