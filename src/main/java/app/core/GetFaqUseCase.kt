/*
 * Loads FAQ themes through loadFaqs; a null argument throws NullPointerException first.
 */
package app.core

import io.reactivex.Single

class GetFaqUseCase(private val repository: FaqRemoteRepository) : SingleUseCase() {

    fun loadItem(faq: String?) : Single<List<FaqTheme>> {
        return repository.loadFaqs(faq!!);
    }

}
