/*
 * Forwards a company name to the open-account repository for saving and returns its result.
 */
package app.core

class SetCompanyUseCase(
    private val repository: OpenAccountRepository) {

    fun setCompany(company: String) = repository.saveCompany(company)
}
