/*
 * Loads a Term with loadWithRequest; a null request body throws NullPointerException before
 * reaching the repository.
 */
package app.core

import io.reactivex.Single

class GetRemoteTermUseCase(
    private val repository: VehicleInvestmentRepository,
) : SingleUseCase() {

    fun execute(params: EasyCarTermRequestBody?): Single<Term> {
        return repository.loadWithRequest(params!!)
    }
}
