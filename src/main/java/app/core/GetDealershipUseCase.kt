package app.core

import io.reactivex.Single

class GetDealershipUseCase(private val repository: TokenRepositoryWrapper) :
    SingleUseCase() {
    fun execute(params: String?): Single<*> {
        // A null params throws here, when execute is called, not as an error of the Single.
        return repository.loadStatus(params!!)
    }
}
