package app.core

class QueryUseCase(private val repository: AppRepository) : SingleUseCase() {

  /**
   * A null request throws NullPointerException here, even though the override accepts a nullable
   * request.
   */
  override fun execute(request: CitiesByStateRequest?) = repository.fetchCities(request!!)
}
