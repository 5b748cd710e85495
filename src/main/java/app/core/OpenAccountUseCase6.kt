package app.core

import io.reactivex.Single

class OpenAccountUseCase6(
    private val repository: OpenAccountRepository
) : OpenAccountProcessUseCase<Single<*>?, ProcessResponse?>() {
    /**
     * A null request throws NullPointerException because of !!.
     */
    override fun execute(request: ProcessResponse?): Single<*>? =
        repository.fetchOpenAccountProcess(request!!)
}
