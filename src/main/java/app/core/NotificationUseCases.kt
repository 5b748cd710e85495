/*
 * Unpacks request objects into the token and the page or id list that the data source takes, and
 * returns its result as is.
 */
package app.core

class NotificationUseCases constructor(
    private val dataSource: NotificationDataSource
) {

    fun getNotifications(notificationRequest: NotificationRequest) =
        dataSource.getNotifications(notificationRequest.token, notificationRequest.page)

    fun deleteNotifications(deleteNotificationRequest: DeleteNotificationsRequest) =
        dataSource.deleteNotifications(deleteNotificationRequest.token, deleteNotificationRequest.ids)
}
