package app.core

import io.reactivex.Single

class OpenAccountUseCase2(private val openAccountRepository: OpenAccountRepository) : SingleUseCase() {

    fun execute(request: StartOpenAccountProcessRequest?): Single<*> {
        // A null request throws here, so the repository never receives null.
        return openAccountRepository.startOpenAccountProcess(request!!)
    }
}
