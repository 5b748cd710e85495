package app.core

import io.reactivex.Single

class FetchRecordUseCase(
    private val repository: InvestmentRepository3,
) : SingleUseCase<CarTermResponse, EasyCarTermRequestBody>() {

    /**
     * A null params throws NullPointerException here, before the repository is called.
     */
    override fun buildUseCase(params: EasyCarTermRequestBody?): Single<CarTermResponse> {
        return repository.requestEasyCarTerm(params!!)
    }
}
