package app.core

import io.reactivex.Completable
import io.reactivex.Single

class RequestGateway(private val dataSource: DataSource) {

    /**
     * The result is nullable, so callers must handle a null Completable.
     */
    fun saveRequest(request: CustomAcceptAnyTermRequest): Completable {
            return dataSource.save(request)
    }

    fun loadRequest(request: GetAnyTermRequest): Single<Term> {
        return dataSource.load(request)
    }
}
