package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Remote source of the user's notifications: one page of them, and deleting some by id.
 */
interface NotificationDataSource {

    fun getNotifications(token: String?, page: Int): Single<ArrayList<Notification>>

    fun deleteNotifications(token: String?, ids: String): Completable
}
