package app.core

class SetCompanyUseCase(
    private val repository: AccountRepository) {

    /**
     * Passes the company name to the account repository without changes.
     */
    fun setCompany(company: String) = repository.saveCompany(company)
}
