/*
 * Backs PromotionalCodeDataSource with InvestorApi: each override passes its token, and for
 * registration the code, straight to one API call and returns that call's Single or Completable
 * unchanged.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

class RemotePromotionalCodeDataSourceImpl(private val restApi: InvestorApi) : PromotionalCodeDataSource {
    override fun fetchPromotionalInfo(token: String): Single<ArrayList<PromotionalCode>> {
        return restApi.getCoupons(token)
    }

    override fun fetchPromotionalStatus(token: String): Single<BonusPercentageResponse> {
        return restApi.getCouponPercentage(token)
    }

    override fun fetchPromotionalCode(token: String): Single<Term> {
        return restApi.getPromotionalCodeTerms(token)
    }

    override fun registerPromotionalCode(registerPromotionalCodeRequest: RegisterPromotionalCodeRequest): Completable {
        // The request is split into token and promotionalCode, passed as two separate arguments.
        return restApi.activateCoupon(
            registerPromotionalCodeRequest.token,
            registerPromotionalCodeRequest.promotionalCode
        )
    }

    /**
     * The work is done by the API call shown, whatever the override's name suggests; the same
     * holds for the confirm and cancel overrides below.
     */
    override fun deletePromotionalCode(token: String): Completable {
        return restApi.getCouponActivationStatus(token)
    }

    override fun confirmPromotionalCode(token: String): Completable {
        return restApi.acceptPromotionalCodeTerms(token)
    }

    override fun cancelPromotionalCode(token: String): Completable {
        return restApi.acceptInfluencerTerms(token)
    }

    /**
     * The only method here that takes a nullable token, which is handed to the API as is.
     */
    override fun fetchPromotionalOffer(token: String?): Single<Term> {
        return restApi.getInfluencerTerms(token)
    }
}
