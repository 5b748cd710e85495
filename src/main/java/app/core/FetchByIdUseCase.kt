package app.core

class FetchByIdUseCase(private val repository: AutoInvestmentRepository) : SingleUseCase() {

  /**
   * A null id reaches the repository unchecked.
   */
  fun load(id: String?) = repository.fetchAutoInvestment(id)
}
