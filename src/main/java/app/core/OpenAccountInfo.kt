package app.core

/**
 * A class responsável por acessar as informações de abertura de conta do usuário através do repositorie
 *[OpenAccountRepository]
 *
 * @property openAccountRepository ([OpenAccountRepository])
 */
class OpenAccountInfo(
  private val openAccountRepository: OpenAccountRepository
) {

  /**
   * Responsável por chamar o método [OpenAccountRepository.getStoredToken] para obter o accountId
   *
   * @return String
   */
  fun getAccountId(): String = openAccountRepository.getStoredToken()

}
