package app.core

import io.reactivex.Single

/**
 * Use case that loads from the [MyInvestmentsRepository] by the given string.
 *
 * @param repository The [MyInvestmentsRepository] to fetch data from.
 */
class GetMyInvestmentsWalletProgressUseCase(private val repository: MyInvestmentsRepository) : SingleUseCase() {

    /**
     * Fetches from the repository.
     *
     * @param param The value passed to the repository; must not be null.
     * @return A [Single] from the repository.
     */
    fun load(param: String?): Single<ArrayList<ConsolidatedWallerProgress>> = repository.fetchRemoteInvestments(param!!)
}
