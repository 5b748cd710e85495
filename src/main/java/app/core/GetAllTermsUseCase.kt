package app.core

import io.reactivex.Single

/**
 * Use case that fetches from the [RemoteFetcher] repository by the given string.
 *
 * @param repository The [RemoteFetcher] implementation to fetch from.
 */
class GetAllTermsUseCase(private val repository: RemoteFetcher) : SingleUseCase() {

    /**
     * Fetches with the given name.
     *
     * @param name The name passed to the repository.
     * @return A [Single] from the repository.
     */
    @Suppress("UNCHECKED_CAST")
    fun search(name: String?): Single<ArrayList<TermItem>> = repository.fetch(name) as Single<ArrayList<TermItem>>
}
