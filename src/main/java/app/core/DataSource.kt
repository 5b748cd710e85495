package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Server calls for a term chosen by its type: fetch the term and accept it.
 */
interface DataSource {
    fun getTerm(customGetAnyTermRequest: GetAnyTermRequest): Single<Term>

    fun acceptTerm(customAcceptAnyTermRequest: CustomAcceptAnyTermRequest): Completable
}
