package app.core

import io.reactivex.Completable

class RepositoryCompletableUseCase(
    private val repository: GlobalSettingsWrapper
) : BaseUseCase2<GetLgpdStatusResponseBody, Completable>() {

    /**
     * Only forwards params to the repository; nothing is checked or changed here.
     */
    override fun execute(params: GetLgpdStatusResponseBody): Completable {
        return repository.sendStatus(params)
    }
}
