package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Remote source of the user's notifications, page by page, and their removal, as RestApiAdapter
 * serves them from InvestorApi.
 */
interface NotificationDataSource {
    fun fetchPage(token: String?, page: Int): Single<ArrayList<Notification>>

    fun removeItems(token: String?, ids: String): Completable
}
