/*
 * Fetches notifications through getNotifications; a null request throws NullPointerException
 * before the repository is reached.
 */
package app.core

import io.reactivex.Single

class GetNotificationsUseCase(private val repository: NotificationUseCases) : SingleUseCase() {

    fun execute(request: NotificationRequest?): Single<ArrayList<Notification>> {
        return repository.getNotifications(request!!)
    }
}
