/*
 * Forwards the request to fetchCities; a null request throws NullPointerException first.
 */
package app.core

class GetRemoteCadastraUpdateCitiesByUfUseCase(private val repository: CadastralUpdateRepository) : SingleUseCase() {

  fun execute(request: CitiesByStateRequest?) = repository.fetchCities(request!!)
}
