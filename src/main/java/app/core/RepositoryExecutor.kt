/*
 * Forwards a CustomAcceptAnyTermRequest to the gateway and returns the gateway's Completable
 * unchanged.
 */
package app.core

import io.reactivex.Completable

class RepositoryExecutor(
    private val repository: RequestGateway
) : UseCase() {

    fun execute(params: CustomAcceptAnyTermRequest): Completable =
        repository.saveRequest(params)

}
