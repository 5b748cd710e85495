/*
 * Starts the open account process through the repository and returns the ProcessResponse Single,
 * and a null request throws NullPointerException before the call.
 */
package app.core

import io.reactivex.Single

class StartOpenAccountProcessUseCase(private val openAccountRepository: OpenAccountRepository) : SingleUseCase() {

    fun execute(request: StartOpenAccountProcessRequest?): Single<ProcessResponse> {
        return openAccountRepository.startOpenAccountProcess(request!!)
    }
}
