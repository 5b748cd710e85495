package app.core

import io.reactivex.Single

/**
 * Fetches one term (LGPD, auto-investment or another kind) by its type.
 */
class GetAnyTermUseCase(private val repository: RequestGateway) {

    fun execute(request: GetAnyTermRequest): Single<Term> = repository.loadRequest(request)
}
