package app.core

import io.reactivex.Single

/**
 * A UseCase responsável por acessar o [TokenRepositoryWrapper.fetchConfig]
 */
class GetPromotionalCodeBonusPercentageUseCase (
  private val repository: TokenRepositoryWrapper
) : SingleUseCase() {

  /**
   * Busca os configs a partir do código informado.
   */
  fun search(countryCode: String?): Single<BonusPercentageResponse> =
    repository.fetchConfig(countryCode!!)
}
