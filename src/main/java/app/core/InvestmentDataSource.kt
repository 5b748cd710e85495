package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Remote source of the user terms and their acceptance, as InvestmentDataSourceImpl serves them.
 */
interface InvestmentDataSource {
    fun fetchInvestments(token: String?): Single<*>

    fun removeInvestment(token: String?): Completable
}
