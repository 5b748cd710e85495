package app.core

import io.reactivex.Single

/**
 * Remote source of the FAQ themes.
 */
interface RemoteFaqDataSource {

    fun fetchFaqs(authorisationToken: String): Single<List<FaqTheme>>
}
