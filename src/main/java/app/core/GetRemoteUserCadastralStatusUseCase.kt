/*
 * Asks the repository for a cadastral status; a null request throws NullPointerException before
 * any fetch.
 */
package app.core

import io.reactivex.Single

class GetRemoteUserCadastralStatusUseCase(private val repository: CadastralUpdateRepository): SingleUseCase() {
        fun execute(request: String?): Single<CadastralDataStatusResponse?>{
            return repository.fetchCadastralStatus(request!!)
        }
}
