package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Remote source of the user's promotional codes, their terms and the influencer offer, as
 * RemotePromotionalCodeDataSourceImpl serves them from InvestorApi.
 */
interface PromotionalCodeDataSource {
    fun fetchPromotionalInfo(token: String): Single<ArrayList<PromotionalCode>>

    fun fetchPromotionalStatus(token: String): Single<BonusPercentageResponse>

    fun fetchPromotionalCode(token: String): Single<Term>

    fun registerPromotionalCode(registerPromotionalCodeRequest: RegisterPromotionalCodeRequest): Completable

    fun deletePromotionalCode(token: String): Completable

    fun confirmPromotionalCode(token: String): Completable

    fun cancelPromotionalCode(token: String): Completable

    fun fetchPromotionalOffer(token: String?): Single<Term>
}
