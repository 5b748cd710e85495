/*
 * Implements NotificationDataSource by passing page fetches and deletions straight to InvestorApi,
 * with token and arguments unchanged.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

class RestApiAdapter(private val restApi: InvestorApi) : NotificationDataSource {

    override fun getNotifications(token: String?, page: Int): Single<ArrayList<Notification>> =
            restApi.getNotifications(token, page)

    override fun deleteNotifications(token: String?, ids: String): Completable =
            restApi.deleteNotifications(token, ids)
}
