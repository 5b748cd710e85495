package app.core

import io.reactivex.Single

class SaveUseCase(private val repository: NotificationUseCases) : SingleUseCase() {

    fun execute(request: NotificationRequest?): Single<*> {
        // A null request throws here, so the repository never receives null.
        return repository.getNotifications(request!!)
    }
}
