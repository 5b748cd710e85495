package app.core

import io.reactivex.Single

class FetchSuitabilityUseCase(private val repository: CadastralUpdateRepository): SingleUseCase() {
        fun fetchSuitability(request: String?): Single<CadastralDataStatusResponse?>{
            // A null request throws here before the repository is reached.
            return repository.fetchCadastralStatus(request!!)
        }
}
