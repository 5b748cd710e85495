/*
 * execute forwards the delete request to the repository's deleteNotifications and returns its
 * Completable without adding any logic.
 */
package app.core

import io.reactivex.Completable

class DeleteNotificationsUseCase(
    private val repository: NotificationUseCases,
) : UseCase() {

    fun execute(params: DeleteNotificationsRequest): Completable {
        return repository.deleteNotifications(params)
    }
}
