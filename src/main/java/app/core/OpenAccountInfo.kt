package app.core

/**
 * A class responsável por acessar as informações de abertura de conta do usuário através do repositorie
 *[AccountRepository2]
 *
 * @property openAccountRepository ([AccountRepository2])
 */
class OpenAccountInfo(
  private val openAccountRepository: AccountRepository2
) {

  /**
   * Responsável por chamar o método [AccountRepository2.getStoredToken] para obter o accountId
   *
   * @return String
   */
  fun getAccountId(): String = openAccountRepository.storedToken

}
