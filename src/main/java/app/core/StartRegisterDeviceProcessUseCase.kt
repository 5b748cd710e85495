/*
 * Fetches the repository's status for params, which must be non-null.
 */
package app.core

class StartRegisterDeviceProcessUseCase(private val repository: CadastralRepository) : SingleUseCase() {

  fun execute(params: String?) = repository.fetchStatus(params!!)
}
