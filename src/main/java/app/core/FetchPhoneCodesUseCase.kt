package app.core

import io.reactivex.Completable

class FetchPhoneCodesUseCase(private val repository: InvestmentRepository3) : UseCase<Vehicle>() {
    /**
     * Delegates directly to persistParams and returns its Completable as is.
     */
    override fun fetchPhoneCodes(params: Vehicle): Completable = repository.persistParams(params)
}
