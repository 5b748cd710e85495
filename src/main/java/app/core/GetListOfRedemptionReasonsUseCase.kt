/*
 * Loads redemption reasons via fetchRedeemStatus, casting each emitted value to a list inside map;
 * a null key throws NullPointerException.
 */
package app.core

import io.reactivex.Single

class GetListOfRedemptionReasonsUseCase(private val repository: RedeemRepository) : SingleUseCase() {

  @Suppress("UNCHECKED_CAST")
  fun load(key: String?): Single<ArrayList<RedemptionReason>> =
    repository.fetchRedeemStatus(key!!).map { it as ArrayList<RedemptionReason> }
}
