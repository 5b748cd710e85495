package app.core

class FetchByKeyUseCase(private val repository: RedeemRepository) : SingleUseCase() {

  /**
   * A null key throws NullPointerException before the repository is reached.
   */
  fun load(key: String?) = repository.fetchRedeemStatus(key!!)
}
