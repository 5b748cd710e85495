package app.core

import io.reactivex.Single

/**
 * Remote source of the investor's registration data, as PushTokenStatusChecker serves it from
 * InvestorApi.
 */
interface PushTokenStatus {
    fun fetchTokenStatus(token: String): Single<CustomerRegistration>
}
