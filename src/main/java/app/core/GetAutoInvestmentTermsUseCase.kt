/*
 * Passes the id, possibly null, straight to fetchAutoInvestment and returns its result unchanged.
 */
package app.core

class GetAutoInvestmentTermsUseCase(private val repository: AutoInvestmentRepository) : SingleUseCase() {

  fun load(id: String?) = repository.fetchAutoInvestment(id)
}
