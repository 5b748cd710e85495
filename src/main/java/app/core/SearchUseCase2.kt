package app.core

/**
 * A UseCase responsável por acessar o [TokenRepositoryWrapper.fetchConfig]
 */
class SearchUseCase2 (
  private val repository: TokenRepositoryWrapper
) : SingleUseCase() {

  /**
   * Busca os configs a partir do código informado.
   */
  fun search(countryCode: String?) =
    repository.fetchConfig(countryCode!!)
}
