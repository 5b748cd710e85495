/*
 * Implements PushTokenStatus by fetching customer registration data from InvestorApi for a given
 * token.
 */
package app.core

import io.reactivex.Single

class PushTokenStatusChecker(private val restApi: InvestorApi) : PushTokenStatus {

    override fun fetchTokenStatus(token: String): Single<CustomerRegistration> {
        return restApi.getCustomerData(token)
    }

}
